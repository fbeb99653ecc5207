/*
 * Builds a collapsible section made of a clickable header and a column that shows caller-supplied
 * content only while open. AdvancedSettings owns the open/closed flag and passes it down to
 * AdvancedSettingTitle. The title draws the label and arrow and only reports clicks back through
 * onClick, so all toggling happens in the parent.
 */
package steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.R
import designsystem.AppTextButton
import app.compose.AppTheme

/**
 * Stateless header: the caller decides what a click does and which way the arrow points, so the
 * same title can follow state held anywhere above it.
 */
@Composable
fun AdvancedSettingTitle(
    expanded: Boolean,
    onClick: () -> Unit,
) {
    AppTextButton(
        onClick = onClick,
        contentPadding = PaddingValues(8.dp),
    ) {
        Text(
            text = stringResource(R.string.advanced_settings),
            modifier = Modifier.padding(top = 2.dp),
            color = AppTheme.colors.primary,
            style = MaterialTheme.typography.headlineMedium,
        )

        Icon(
            painter = painterResource(R.drawable.ic_action_arrow_down),
            contentDescription = "Advanced settings button",
            modifier = Modifier
                .padding(start = 2.dp)
                .graphicsLayer {
                    // Turn the arrow around while the settings are expanded
                    rotationZ = if (expanded) 180f else 0f
                }
        )
    }
}

@Composable
fun AdvancedSettings(
    content: @Composable () -> Unit
) {
    // Held with remember, so it survives recomposition but resets to collapsed whenever this
    // composable leaves the composition. It starts false, so the content is not composed until the
    // first click.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        AdvancedSettingTitle(
            expanded = expanded,
            onClick = { expanded = !expanded }
        )

        // While collapsed, the content is left out of composition entirely rather than hidden, so
        // any state it remembers internally is dropped on each collapse.
        if (expanded) {
            content()
        }

    }
}
