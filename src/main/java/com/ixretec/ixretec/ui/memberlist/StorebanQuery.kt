package com.ixretec.ixretec.ui.memberlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.util.parseHtml

/**
 * The member list's row of favourite groups, a card with its name each; a tap gives the group and
 * its card, which carries a transition name for the shared-element transition.
 */
class StorebanQuery(
    private val context: Context,
    private val onClick: (QuickList, View) -> Unit,
) : RecyclerView.Adapter<StorebanQuery.ViewHolder>() {

    private var items: List<QuickList> = emptyList()

    fun setItems(items: List<QuickList>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_favorite_group, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = items[position]
        holder.name.text = parseHtml(group.name)
        ViewCompat.setTransitionName(holder.itemView, "group_${group.id}")
        holder.itemView.setOnClickListener { onClick(group, holder.itemView) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
    }
}
