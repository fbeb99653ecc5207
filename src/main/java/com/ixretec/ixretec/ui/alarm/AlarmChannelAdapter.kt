/*
 * Shows alarm chats in a RecyclerView and passes a tapped chat to its ChatChannelClickListener.
 * setData swaps in the whole list and redraws every row, and each bound row remembers the item it
 * was last bound to.
 */
package com.ixretec.ixretec.ui.alarm

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.ChatChannelListItem
import com.ixretec.ixretec.util.text

/** Opens the alarm chat tapped in the list. */
interface ChatChannelClickListener {
    fun openChannel(chatChannel: ChatChannelListItem)
}

/** The list of alarm chats: each row shows the chat's name and opens it when tapped. */
class AlarmChannelAdapter(
    private val context: Context?,
    private val listener: ChatChannelClickListener,
) : RecyclerView.Adapter<AlarmChannelAdapter.ViewHolder>() {
    /**
     * Empty until setData is called, so the list starts with zero rows.
     */
    private var items: List<ChatChannelListItem> = emptyList()

    fun setData(items: List<ChatChannelListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * When no context was given, the parent's context is used. The platform one-line layout's root
     * is a TextView, which the cast relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context ?: parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name.text()
        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.name.setOnClickListener { listener.openChannel(item) }
    }

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
