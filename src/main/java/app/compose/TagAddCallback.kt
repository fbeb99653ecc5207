/*
 * Adapts a string callback to add the held tag through TagInputScreen.addTag, ignoring the value
 * passed in.
 */
package app.compose

class TagAddCallback(
    private val tag: String,
    private val tags: List<String>,
    private val onChange: (List<String>) -> Unit
) : (String) -> Unit {

    override fun invoke(value: String) {
        TagInputScreen.addTag(tags, onChange, tag)
    }
}
