package com.ixretec.ixretec.ui.messages

object InsetsConfigurer : Function1<Za.d_2, Unit> {
    override fun invoke(insetterDsl: Za.d_2) {
        configureInsets(insetterDsl)
    }

    private fun configureInsets(insetterDsl: Za.d_2) {
        // Bit mask of the arguments that keep their default values
        val typeMask = 185

        Za.d_2.d(
            insetterDsl, false, true, true, false, false, false, true, false,
            TypeInsetsConfigurer, typeMask, null
        )
    }
}
