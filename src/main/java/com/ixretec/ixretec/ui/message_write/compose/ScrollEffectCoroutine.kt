/*
 * Animates the pager one page forward, then calls onNavigatedToNextPage; because the scroll
 * suspends, that call comes only after the animation finishes.
 */
package com.ixretec.ixretec.ui.message_write.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal class ScrollEffectCoroutine(
    private val pagerState: PagerState,
    private val viewModel: BaseMessageListFragment
) {
    suspend fun run() {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
        viewModel.onNavigatedToNextPage()
    }
}
