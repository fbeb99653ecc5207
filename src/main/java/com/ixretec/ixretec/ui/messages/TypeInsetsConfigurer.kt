package com.ixretec.ixretec.ui.messages

object TypeInsetsConfigurer : Function1<Za.c_2, Unit> {
    override fun invoke(insetsTypeBuilder: Za.c_2) {
        configureTypeInsets(insetsTypeBuilder)
    }

    private fun configureTypeInsets(builder: Za.c_2) {
        // Bit mask of the arguments that keep their default values
        val mask = 120

        Za.c_2.c(
            builder, true, true, true,
            false, false, false,
            false, mask, null
        )
    }
}
