package com.ixretec.ixretec.ui.messages

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object ImeInsetsConfigurer : Function1<InsetterApplyTypeDsl, Unit> {
    override fun invoke(insetsTypeBuilder: InsetterApplyTypeDsl) {
        configureImeInsets(insetsTypeBuilder)
    }

    private fun configureImeInsets(builder: InsetterApplyTypeDsl) {
        // Bit mask of the arguments that keep their default values
        val flags = 55

        builder.margin(false, false, false, true, false, false, true)
    }
}
