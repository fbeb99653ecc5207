package app.telvanor

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.LayoutDirection

/** Mirrors the element in a right-to-left layout. */
fun Modifier.flipForLayoutDirection(layoutDirection: LayoutDirection): Modifier =
    if (layoutDirection == LayoutDirection.Rtl) scale(-1f, 1f) else this
