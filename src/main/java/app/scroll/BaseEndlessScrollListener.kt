package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for more (onLoadMore) when the list shows its last items, once for each new item count; the
 * list also calls this after a layout, when its visible items changed.
 */
abstract class BaseEndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private var askedAt = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val count = layoutManager.itemCount
        if (count > 0 && count != askedAt && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            askedAt = count
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
