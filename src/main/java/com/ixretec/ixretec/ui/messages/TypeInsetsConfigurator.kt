/*
 * Sets the per-type inset options that InsetsConfigurator uses, turning on sides, view and IME
 * handling.
 */
package com.ixretec.ixretec.ui.messages

import app.insets.InsetsTypeBuilder

object TypeInsetsConfigurator : (InsetsTypeBuilder) -> Unit {
    private fun configureType(type: InsetsTypeBuilder) {
        type.configure(sides = true, view = true, ime = true)
    }

    override fun invoke(type: InsetsTypeBuilder) {
        configureType(type)
    }
}
