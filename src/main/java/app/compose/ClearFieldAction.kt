/*
 * Clears keyboard focus, then reports an empty string through the callback, as a function with no
 * arguments.
 */
package app.compose

import androidx.compose.ui.focus.FocusManager

class ClearFieldAction(
    private val focusManager: FocusManager,
    private val onChange: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus()
        onChange("")
    }
}
