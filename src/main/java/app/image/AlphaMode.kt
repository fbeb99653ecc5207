/*
 * Lists the three alpha outcomes that CanvasAction.apply reports after drawing.
 */
package app.image

enum class AlphaMode {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE
}
