package com.ixretec.ixretec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.util.parseHtml

/** Called with the item tapped and the view that shows it (for a shared-element transition). */
interface ProfileListItemClickListener {
    fun onItemClick(item: ProfileListItem, sharedElement: View)
}

/** A list of profiles (accounts, companies, households): name and subtitle, tappable. */
class ProfileAdapter(
    private val context: Context,
    private val listener: ProfileListItemClickListener,
) : RecyclerView.Adapter<ProfileAdapter.ViewHolder>() {

    private var items: List<ProfileListItem> = emptyList()

    fun submit(list: List<ProfileListItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = parseHtml(item.title)
        holder.subtitle.text = parseHtml(item.subtitle)
        holder.itemView.setOnClickListener { listener.onItemClick(item, holder.itemView) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }
}
