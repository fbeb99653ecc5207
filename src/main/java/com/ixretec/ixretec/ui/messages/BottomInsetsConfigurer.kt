package com.ixretec.ixretec.ui.messages

object BottomInsetsConfigurer : Function1<Za.d_2, Unit> {
    override fun invoke(insetterDsl: Za.d_2) {
        configureBottomInsets(insetterDsl)
    }

    private fun configureBottomInsets(insetterDsl: Za.d_2) {
        // Bit mask of the arguments that keep their default values
        val bottomMask = 252

        Za.d_2.d(
            insetterDsl,
            true, true, false, false,
            false, false, false, false,
            ImeInsetsConfigurer,
            bottomMask, null
        )
    }
}
