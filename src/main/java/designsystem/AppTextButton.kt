package designsystem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/** The app's text button with its content's padding (a form's advanced settings). */
@Composable
fun AppTextButton(onClick: () -> Unit, contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit) =
    TextButton(onClick = onClick, contentPadding = contentPadding, content = content)
