package com.ixretec.ixretec.ui.messages

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object TypeInsetsConfigurer : Function1<InsetterApplyTypeDsl, Unit> {
    override fun invoke(insetsTypeBuilder: InsetterApplyTypeDsl) {
        configureTypeInsets(insetsTypeBuilder)
    }

    private fun configureTypeInsets(builder: InsetterApplyTypeDsl) {
        // Bit mask of the arguments that keep their default values
        val mask = 120

        builder.margin(true, true, true, false, false, false, false)
    }
}
