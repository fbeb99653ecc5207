/*
 * Always reports one row and binds the same header title to it, wherever the adapter is placed.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import common.HeaderTitle

/** One section header of a ConcatAdapter: the title in bold. */
class ContextHeaderAdapter(private val context: Context, private val header: HeaderTitle) :
    RecyclerView.Adapter<ContextHeaderAdapter.Holder>() {

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemCount() = 1

    /**
     * Bold is set once when the row is made, keeping the layout's own typeface family.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        (LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)
            .apply { setTypeface(typeface, Typeface.BOLD) }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The position is ignored because the adapter has a single row.
        holder.title.setText(header.title)
    }
}
