package app.painter

import androidx.compose.ui.graphics.Paint
import v1.h_2

/**
 * One file-level instance, shared by every BitmapPainter, built with 2.
 */
val pool = h_2<Paint>(2)
