package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Spacing on every side. */
fun Modifier.withSpacing(spacing: Dp): Modifier = padding(spacing)

/** A square of the given side. */
fun Modifier.withSize(size: Dp): Modifier = size(size)
