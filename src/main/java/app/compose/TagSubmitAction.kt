/*
 * Handles the keyboard submit action by committing the input text as a new tag through
 * TagInputScreen.commitTag, then clearing focus.
 */
package app.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class TagSubmitAction(
    private val focusManager: FocusManager,
    private val input: MutableState<String>,
    private val tags: List<String>,
    private val onChange: (List<String>) -> Unit
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        TagInputScreen.commitTag(
            currentTags = tags,
            onChange = onChange,
            input = input,
            newTag = input.value.trim()
        )
        focusManager.clearFocus()
    }
}
