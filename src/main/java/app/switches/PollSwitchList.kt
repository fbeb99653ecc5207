/*
 * Shows a column of labelled switches in which a row can also hold a text field that appears while
 * its switch is on. The composable keeps a local copy of the caller's items. Each toggle or edit
 * builds a new list with one item replaced, stores it locally and passes the same list to
 * onSwitchesChanged. Number and decimal fields are checked against the item's maxValue. Going over
 * it sets supportingText, which turns the row border to the error color and shows the message
 * above the field.
 */
package app.switches

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.R
import theme.AppTheme
import ui.textfield.BasicTextFieldCore

/**
 * The list does not scroll, so every row must fit within the height cap. Each row is itemSpacing
 * tall, or twice that while its text field shows.
 */
@Composable
fun PollSwitchList(
    modifier: Modifier = Modifier,
    pollSwitchItems: List<SwitchItem>,
    onSwitchesChanged: (List<SwitchItem>) -> Unit,
    itemSpacing: Dp = AppTheme.dimensions.listItemHeight,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 16.dp),

    ) {
    // The local copy is re-created from pollSwitchItems whenever the caller passes a list that
    // differs by equality. Between such changes, edits show at once from this state without
    // waiting for the caller.
    var switchItemList by remember(pollSwitchItems) {
        mutableStateOf(pollSwitchItems)
    }
    // Scrolling is switched off below, so this state only holds the list position and is never
    // driven by a gesture.
    val lazyListState = rememberLazyListState()
    // Room for every row at its expanded height plus the spacing between rows
    val listHeight = pollSwitchItems.size * (itemSpacing * 2 + 8.dp)
    // Worked cap: with three items and itemSpacing at 56.dp, listHeight is 3 × (112 + 8) = 360.dp.
    // That is enough for all three rows expanded with 8.dp gaps.
    LazyColumn(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .heightIn(max = listHeight),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false
    ) {
        // The ids serve as lazy-list keys and must be unique across the list, because LazyColumn
        // rejects duplicate keys. The index passed here is the position that the callbacks
        // overwrite.
        itemsIndexed(
            items = switchItemList,
            key = { _, item ->
                item.id
            },
        ) { index, switchItem ->
            val textInput = switchItem.textInput
            // Resolves start and end padding, so right-to-left layouts swap the horizontal insets.
            val layoutDirection = LocalLayoutDirection.current
            // Needed only to format the max-value error message from resources.
            val context = LocalContext.current

            // The height doubles only when the item has a textInput and is checked, the same
            // condition that shows the field. animateContentSize eases the change. With no
            // supportingText, the border uses the surface color, so it merges with the background.
            // Any message turns it to the error color.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
                    .height(
                        if (textInput != null && switchItem.checked) itemSpacing * 2 else itemSpacing
                    )
                    .border(
                        width = 1.dp,
                        color = if (switchItem.supportingText == null)
                            AppTheme.colors.surface else AppTheme.colors.error,
                        shape = AppTheme.shapes.card
                    )
                    .clip(
                        shape = AppTheme.shapes.card
                    )
                    .background(
                        AppTheme.colors.surface
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Only the horizontal parts of contentPadding are used. The content is centred
                // vertically in the fixed-height box.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(
                            Alignment.Center
                        )
                        .padding(
                            start = contentPadding.calculateStartPadding(layoutDirection),
                            end = contentPadding.calculateEndPadding(layoutDirection)

                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The label and switch sit on one line above the optional text field.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the label take all width left after the switch, which
                        // pushes the switch to the row's end.
                        Text(
                            text = switchItem.label,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            color = AppTheme.colors.onSurface,
                            fontSize = 16.sp
                        )

                        // A toggle replaces this item with the new checked state and clears its
                        // supportingText. Turning a switch off hides the field but keeps its
                        // textInput value, which reappears when the switch is turned back on.
                        Switch(
                            checked = switchItem.checked,
                            onCheckedChange = { isChecked ->
                                val mutableSwitches = switchItemList.toMutableList()
                                mutableSwitches[index] = switchItem.copy(checked = isChecked, supportingText = null)
                                switchItemList = mutableSwitches
                                onSwitchesChanged(mutableSwitches)
                            },
                            modifier = Modifier,
                            thumbContent = {
                                val size = 24.dp
                                Box(
                                    modifier = Modifier
                                        .size(size)
                                        .clip(CircleShape)
                                        .background(
                                            if (switchItem.checked) Color.Magenta else AppTheme.colors.onSurfaceVariant
                                        )
                                )
                            },
                            colors = SwitchDefaults.colors().copy(
                                checkedTrackColor = AppTheme.colors.primary,
                                checkedBorderColor = AppTheme.colors.primary,
                                uncheckedTrackColor = AppTheme.colors.outline,
                                uncheckedBorderColor = AppTheme.colors.outline
                            )
                        )
                    }
                    // Rows without a textInput never show a field, whatever their checked state.
                    if (textInput != null) {
                        // Same condition as the doubled row height, so the field always has room.
                        if (switchItem.checked){

                            // The shown text comes from textInput.value via toString, and each
                            // change stores the raw newValue. The field is therefore built from
                            // whatever text was last typed, even when it breaks the limit.
                            BasicTextFieldCore(
                                value = textInput.value.toString(),
                                onValueChange = { newValue ->

                                    val mutableSwitches = switchItemList.toMutableList()

                                    if (textInput.keyboardType == KeyboardType.Number
                                        || textInput.keyboardType == KeyboardType.Decimal){
                                            // Blank or unparsable text counts as 0.0. For example,
                                            // "" and "abc" both give 0.0, while "12.5" gives 12.5.
                                            // So text that is not a number only trips the limit
                                            // when maxValue is below zero.
                                            val inputValue =  if (newValue.isBlank()) 0.0 else newValue.toDoubleOrNull() ?: 0.0
                                                // A null maxValue sets no limit, so no entry
                                                // gets the error text.
                                                val maxValue = textInput.maxValue
                                                // Worked case: with maxValue 100, "150" gives 150.0
                                                // > 100 and sets the error. "100" is not greater, so
                                                // it passes, which makes the limit inclusive.
                                                if (maxValue != null && inputValue > maxValue) {
                                                    // The text is kept while the error is attached.
                                                    // maxValue fills the format argument of the
                                                    // max_value_exceeded string.
                                                    mutableSwitches[index] = switchItem.copy(
                                                        textInput = textInput.copy(value = newValue),
                                                        supportingText = SupportingText(
                                                            context.getString(
                                                                R.string.max_value_exceeded,
                                                                maxValue
                                                            )
                                                        )
                                                    )
                                                } else {
                                                    // A valid entry clears any earlier error, which
                                                    // returns the border and decoration to normal.
                                                    mutableSwitches[index] = switchItem.copy(
                                                        textInput = textInput.copy(value = newValue),
                                                        supportingText = null
                                                    )
                                                }


                                    } else{
                                        // Fields with other keyboard types are neither parsed nor
                                        // limited, and every edit clears supportingText.
                                        mutableSwitches[index] = switchItem.copy(
                                            textInput = textInput.copy(value = newValue),
                                            supportingText = null
                                        )
                                    }
                                    switchItemList = mutableSwitches

                                    onSwitchesChanged(mutableSwitches)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                decorationBox = {
                                    when(switchItem.supportingText){
                                        // it() draws the editable text area. Without a message,
                                        // nothing else is drawn around it.
                                        null -> it()
                                        else -> {
                                            // With supportingText set and a blank label, the
                                            // decoration runs it() and returns. In that case
                                            // only the input area is drawn, without the message.
                                            if (switchItem.label.isBlank()) {
                                                it()
                                                return@BasicTextFieldCore
                                            }
                                            // The message sits above the input, so the stacked
                                            // height must fit inside the doubled row height.
                                            Column(
                                                verticalArrangement = Arrangement.Top,
                                                horizontalAlignment = Alignment.Start
                                            ) {
                                                // The message is drawn in the error color at 12.sp,
                                                // with a 4.dp gap before the input.
                                                Text(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(
                                                            bottom = 4.dp
                                                        ),
                                                    text = switchItem.supportingText.text,
                                                    fontSize = 12.sp,
                                                    color = AppTheme.colors.error
                                                )
                                                // The input is drawn after the message so it stays
                                                // below it in the column.
                                                it()
                                            }
                                        }
                                    }
                                },
                                shape = RoundedCornerShape(0.dp),
                                contentPadding = PaddingValues(vertical = 4.dp),
                                keyboardOptions =
                                    KeyboardOptions(keyboardType = textInput.keyboardType)
                            )
                        }
                    }
                }
            }
        }
    }
}
