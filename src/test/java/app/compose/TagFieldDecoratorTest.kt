/*
 * Places the text field that TagFieldDecorator wraps and checks where its inner content ends up in
 * the root, with and without tags. Each test finds the content by the text of the app_name string.
 */
package app.compose

import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TagFieldDecoratorTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun fieldMovesDownOnceTagsExist() {
        compose.setContent {
            // With an empty tag list, the inner content sits 8.dp from the top and 4.dp from the
            // left.
            TagFieldDecorator(emptyList()).decorateInnerField { Text(stringResource(R.string.app_name)) }
        }
        compose.onNodeWithText("Ixretec").assertTopPositionInRootIsEqualTo(8.dp).assertLeftPositionInRootIsEqualTo(4.dp)
    }

    @Test
    fun tagsGiveTheFieldMoreTopPadding() {
        compose.setContent {
            // With one tag, the inner content's top moves from 8.dp to 14.dp.
            TagFieldDecorator(listOf("shop")).decorateInnerField { Text(stringResource(R.string.app_name)) }
        }
        compose.onNodeWithText("Ixretec").assertTopPositionInRootIsEqualTo(14.dp)
    }
}
