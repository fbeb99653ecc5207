/*
 * Configures window insets by requesting top, bottom and IME handling. The settings for each inset
 * type go to TypeInsetsConfigurator, passed as the nested block.
 */
package com.ixretec.ixretec.ui.messages

import app.insets.InsetsBuilder

object InsetsConfigurator : (InsetsBuilder) -> Unit {
    private val type: TypeInsetsConfigurator = TypeInsetsConfigurator

    private fun applyInsets(config: InsetsBuilder) {
        config.type(
            top = true,
            bottom = true,
            ime = true,
            block = type
        )
    }

    override fun invoke(config: InsetsBuilder) {
        applyInsets(config)
    }
}
