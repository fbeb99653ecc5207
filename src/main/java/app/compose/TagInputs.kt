package app.compose

import androidx.compose.runtime.MutableState

/** The tag input's edits: a tag is added once (blank ones are not), the field is cleared after a commit. */
object TagInputScreen {
    fun addTag(tags: List<String>, onChange: (List<String>) -> Unit, tag: String) {
        if (tag.isNotBlank() && tag !in tags) onChange(tags + tag)
    }

    fun updateInput(state: MutableState<String>, input: String) {
        state.value = input
    }

    fun commitTag(currentTags: List<String>, onChange: (List<String>) -> Unit, input: MutableState<String>, newTag: String) {
        addTag(currentTags, onChange, newTag)
        input.value = ""
    }
}
