/*
 * Connects list paging to the journal: when the base listener asks for more items, the journal
 * view model loads more. A layout manager that is not linear fails the cast when the listener is
 * built.
 */
package com.ixretec.ixretec.ui.messages

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scroll.BaseEndlessScrollListener

class EndlessScrollListener(
    private val fragment: JournalFragment,
    layoutManager: RecyclerView.LayoutManager
) : BaseEndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun onLoadMore() {
        fragment.journalViewModel.loadMore()
    }
}
