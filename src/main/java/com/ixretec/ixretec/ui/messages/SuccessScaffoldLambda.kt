/*
 * Wraps SuccessContentLambda in the app theme, so the empty-state content draws with themed
 * styling. The count and message are passed through unchanged.
 */
package com.ixretec.ixretec.ui.messages

import androidx.compose.runtime.Composable
import app.compose.AppTheme as IxretecTheme

class SuccessScaffoldLambda(private val count: Int?, private val message: String) {
    @Composable
    fun successScaffold() {
        IxretecTheme {
            val count = count
            val message = message
            val successContentLambda = SuccessContentLambda(count, message)
            successContentLambda.successContent()
        }
    }
}
