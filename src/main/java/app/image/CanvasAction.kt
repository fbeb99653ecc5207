/*
 * Contract for a drawing step that paints onto a Canvas and reports an AlphaMode.
 */
package app.image

import android.graphics.Canvas

interface CanvasAction {
    fun apply(canvas: Canvas): AlphaMode
}
