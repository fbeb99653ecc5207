/*
 * Binds notifications into the platform's two-line list item; the fragment pushes new lists
 * through submit and gets taps back through handleNotificationClick.
 */
package com.ixretec.ixretec.ui.notifications

import android.content.Context
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.Notification

/** The notifications: each one's title (in bold while unread) and when it came; a tap goes to the fragment. */
class NotificationsAdapter(private val context: Context, private val fragment: NotificationListFragment) :
    RecyclerView.Adapter<NotificationsAdapter.Holder>() {
    private var notifications = emptyList<Notification>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val time: TextView = view.findViewById(android.R.id.text2)
    }

    fun submit(items: List<Notification>?) {
        // A null list shows as empty; notifyDataSetChanged rebinds every row, since no diff is
        // computed.
        notifications = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = notifications.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val notification = notifications[position]
        // Falls back to contentKey when the title is null.
        holder.title.text = notification.title ?: notification.contentKey
        // Both weights are set, since a recycled row keeps the style of the notification it showed
        // before.
        holder.title.setTypeface(null, if (notification.unread) Typeface.BOLD else Typeface.NORMAL)
        // Relative to now, for example "5 minutes ago".
        holder.time.text = DateUtils.getRelativeTimeSpanString(notification.createdAt.time)
        // Set again on each bind so a recycled row reports its current notification.
        holder.itemView.setOnClickListener { fragment.handleNotificationClick(notification) }
    }
}
