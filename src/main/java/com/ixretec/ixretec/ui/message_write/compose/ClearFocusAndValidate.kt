/*
 * Send-button action: clears focus from any focused field, then runs the page validator on the
 * pager's current page and sets the shared showError flag to true when the validator returns true.
 */
package com.ixretec.ixretec.ui.message_write.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

@OptIn(ExperimentalFoundationApi::class)
internal class ClearFocusAndValidate(
    private val focusManager: FocusManager,
    private val validate: (Int) -> Boolean,
    private val pagerState: PagerState,
    private val showError: MutableState<Boolean>
) {
    fun run() {
        focusManager.clearFocus()
        if (validate(pagerState.currentPage)) showError.value = true
    }
}
