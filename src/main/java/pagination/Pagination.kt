package pagination

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.compose.shouldShowEmptyState

/** Whether the paged list has loaded to its end with nothing in it (so its empty state shows). */
fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.isEmptyAndComplete(refresh: LoadState, append: LoadState): Boolean =
    shouldShowEmptyState(refresh, append)
