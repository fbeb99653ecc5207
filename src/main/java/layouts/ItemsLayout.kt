package layouts

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Items side by side, wrapping onto the next line when the width runs out. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ItemsLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    FlowRow(modifier) { content() }
}
