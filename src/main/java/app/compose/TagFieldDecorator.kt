/*
 * Wraps a text field's inner content in a centred Box. The padding depends on whether any tags
 * already exist.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TagFieldDecorator(
    private val tags: List<String>
) {

    @Composable
    fun decorateInnerField(innerTextField: @Composable () -> Unit) {
        // With no tags, the padding is 8dp on both top and bottom. Once tags exist, the top
        // becomes 14dp and the bottom padding is dropped.
        val fieldModifier = if (tags.isEmpty()) {
            Modifier.padding(
                start = 4.dp,
                top = 8.dp,
                end = 4.dp,
                bottom = 8.dp
            )
        } else {
            Modifier.padding(
                start = 4.dp,
                top = 14.dp,
                end = 4.dp
            )
        }

        Box(
            modifier = Modifier.then(fieldModifier),
            contentAlignment = Alignment.Center
        ) {
            innerTextField()
        }
    }
}
