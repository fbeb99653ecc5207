package adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over the items it is given (setItems), with the context its rows are made with. */
abstract class ContextListAdapter<T, VH : RecyclerView.ViewHolder>(val context: Context) : RecyclerView.Adapter<VH>() {
    private var list: List<T> = emptyList()

    val items: List<T> get() = list

    fun setItems(items: List<T>) {
        list = items
        notifyDataSetChanged()
    }

    /** The item at position, or null where there is none (a holder no longer in the list). */
    fun getItem(position: Int): T? = list.getOrNull(position)

    override fun getItemCount() = list.size
}
