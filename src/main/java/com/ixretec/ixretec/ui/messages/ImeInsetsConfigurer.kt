package com.ixretec.ixretec.ui.messages

object ImeInsetsConfigurer : Function1<Za.c_2, Unit> {
    override fun invoke(insetsTypeBuilder: Za.c_2) {
        configureImeInsets(insetsTypeBuilder)
    }

    private fun configureImeInsets(builder: Za.c_2) {
        // Bit mask of the arguments that keep their default values
        val flags = 55

        Za.c_2.c(
            builder, false, false, false,
            true, false, false,
            true, flags, null
        )
    }
}
