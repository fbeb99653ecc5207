package com.ixretec.ixretec.ui.messages

import dev.chrisbanes.insetter.InsetterDsl

object BottomInsetsConfigurer : Function1<InsetterDsl, Unit> {
    override fun invoke(insetterDsl: InsetterDsl) {
        configureBottomInsets(insetterDsl)
    }

    private fun configureBottomInsets(insetterDsl: InsetterDsl) {
        // Bit mask of the arguments that keep their default values
        val bottomMask = 252

        insetterDsl.type(true, true, false, false, false, false, false, false, ImeInsetsConfigurer)
    }
}
