/*
 * Renders a back-arrow icon button with no content description that calls onClick when tapped;
 * MessageFormScreen uses it as the top bar's navigation icon.
 */
package com.ixretec.ixretec.ui.message_write.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
internal fun ActionIconContent(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}
