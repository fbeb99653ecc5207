package app.compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

/**
 * All arguments are in pixels.
 */
fun createCutoutPath(size: Size, cornerRadius: Float, cutoutRadius: Float): Path =
    buildCutoutPath(size, cornerRadius, cutoutRadius)

/**
 * The edges only run forward if cornerRadius <= cy - cutoutRadius and cy + cutoutRadius <= h -
 * cornerRadius. With h = 100 (cy = 40) and cutoutRadius = 10, the cutout spans 30..50, so
 * cornerRadius may be at most 30.
 */
private fun buildCutoutPath(size: Size, cornerRadius: Float, cutoutRadius: Float): Path {
    val w  = size.width
    val h  = size.height
    val cy = h * 0.4f          // vertical centre of the semicircular cutouts
    // The first arc on the empty path begins the contour at (0, cornerRadius), where the final
    // left edge ends.
    val p  = Path()

    // Start at top-left, going clockwise
    // ─── top-left corner ──────────────────────────────────────────
    p.arcTo(
        rect = Rect(0f, 0f, cornerRadius * 2, cornerRadius * 2),
        startAngleDegrees = 180f,
        sweepAngleDegrees  = 90f,
        forceMoveTo        = false
    )

    // ─── top edge → top-right corner ──────────────────────────────
    p.lineTo(w - cornerRadius, 0f)
    // Each corner arc sweeps +90°, clockwise on screen, from where the previous edge ended. Only
    // the cutouts sweep negatively, so they bite into the shape instead of bulging out.
    p.arcTo(
        rect = Rect(w - cornerRadius * 2, 0f, w, cornerRadius * 2),
        startAngleDegrees = 270f,
        sweepAngleDegrees  = 90f,
        forceMoveTo        = false
    )

    // ─── right edge → top of the right cutout ─────────────────────
    p.lineTo(w, cy - cutoutRadius)

    // ─── semicircular cutout ──────────────────────────────────────
    // centre = (w, cy), bulges inward (to -x on screen).
    p.arcTo(
        rect = Rect(
            w - cutoutRadius, cy - cutoutRadius,
            w + cutoutRadius, cy + cutoutRadius
        ),
        startAngleDegrees = 270f,   // top pole (screen x = w)
        sweepAngleDegrees  = -180f, // counter-clockwise → inner point → bottom pole
        forceMoveTo        = false
    )

    // ─── right edge → bottom-right corner ─────────────────────────
    p.lineTo(w, h - cornerRadius)
    // The arc goes from 0° (right side of its box) to 90° (bottom), ending at (w - cornerRadius,
    // h).
    p.arcTo(
        rect = Rect(
            w - cornerRadius * 2, h - cornerRadius * 2,
            w, h
        ),
        startAngleDegrees = 0f,
        sweepAngleDegrees  = 90f,
        forceMoveTo        = false
    )

    // ─── bottom edge → bottom-left corner ─────────────────────────
    p.lineTo(cornerRadius, h)
    p.arcTo(
        rect = Rect(0f, h - cornerRadius * 2, cornerRadius * 2, h),
        startAngleDegrees = 90f,
        sweepAngleDegrees  = 90f,
        forceMoveTo        = false
    )

    // ─── left edge ────────────────────────────────────────────────
    p.lineTo(0f, cy + cutoutRadius)

    // ─── semicircular cutout ──────────────────────────────────────
    // centre = (0, cy), bulges inward (to +x on screen).
    p.arcTo(
        rect = Rect(
            -cutoutRadius, cy - cutoutRadius,
            cutoutRadius,  cy + cutoutRadius
        ),
        startAngleDegrees = 90f,    // bottom pole (screen x = 0)
        sweepAngleDegrees  = -180f, // counter-clockwise → inner point → top pole
        forceMoveTo        = false
    )

    // ─── left edge → top-left corner  ─────────────────────────────
    p.lineTo(0f, cornerRadius)

    // The last line already reaches the start point, so closing adds no visible segment and only
    // ends the contour.
    p.close()
    return p
}
