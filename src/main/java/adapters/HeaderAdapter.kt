package adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import items.HeaderItem

/** A list's section headers, for a ConcatAdapter: the header it starts with, if any, until submit replaces them. */
class HeaderAdapter(private val context: Context, header: HeaderItem?) : RecyclerView.Adapter<HeaderAdapter.Holder>() {
    private var headers = listOfNotNull(header)

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun submit(items: List<HeaderItem>) {
        headers = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = headers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        (LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)
            .apply { setTypeface(typeface, Typeface.BOLD) }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.setText(headers[position].title)
    }
}
