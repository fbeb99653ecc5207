/*
 * Lays out a paged form. From top to bottom it shows a progress bar while sending, the title, and
 * a horizontal pager filling the remaining height. The caller's send button is drawn over the
 * bottom end corner. Swiping is off, so pages change only when the caller moves pagerState.
 */
package pagedform

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A form in pages: the title, the current page (the pager moves only when the form moves it) and the
 * send button at the bottom end; a bar runs while sending.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagedForm(
    modifier: Modifier,
    onValidatePage: (Int) -> Boolean,
    onSend: () -> Unit,
    title: String,
    pagerState: PagerState,
    scrollState: ScrollState,
    pageContent: @Composable (Int) -> Unit,
    isSending: Boolean,
    sendButton: @Composable (Modifier) -> Unit
) {
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            if (isSending) LinearProgressIndicator(Modifier.fillMaxWidth())
            Text(title, style = MaterialTheme.typography.h5, modifier = Modifier.padding(16.dp))
            // weight(1f) gives the pager the height left after the bar and title.
            HorizontalPager(state = pagerState, userScrollEnabled = false, modifier = Modifier.weight(1f)) { page ->
                val scroll = if (page == pagerState.currentPage) Modifier.verticalScroll(scrollState) else Modifier
                Box(Modifier.fillMaxSize().then(scroll)) { pageContent(page) }
            }
        }
        // The button is drawn after the column in the Box, so it sits on top of the page content.
        sendButton(Modifier.align(Alignment.BottomEnd).padding(16.dp))
    }
}
