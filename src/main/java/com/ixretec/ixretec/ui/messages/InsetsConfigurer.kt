package com.ixretec.ixretec.ui.messages

import dev.chrisbanes.insetter.InsetterDsl

object InsetsConfigurer : Function1<InsetterDsl, Unit> {
    override fun invoke(insetterDsl: InsetterDsl) {
        configureInsets(insetterDsl)
    }

    private fun configureInsets(insetterDsl: InsetterDsl) {
        // Bit mask of the arguments that keep their default values
        val typeMask = 185

        insetterDsl.type(false, true, true, false, false, false, true, false, TypeInsetsConfigurer)
    }
}
