/*
 * Forwards each text change to TagInputScreen.updateInput together with the held input state.
 */
package app.compose

import androidx.compose.runtime.MutableState

class TagInputChange(
    private val state: MutableState<String>
) : (String) -> Unit {

    override fun invoke(input: String) {
        TagInputScreen.updateInput(state, input)
    }
}
