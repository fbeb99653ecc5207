/*
 * File-private enum with two values, Loaded and Empty.
 */
package app.painter

private enum class LoadState {
    Loaded, Empty
}
