/*
 * Lists upcoming scheduled messages in a RecyclerView. Each row shows the formatted send time, the
 * title and the channel's scheduled count. A tap passes the row's position to the adapter, which
 * resolves the message at that moment and hands it to onClick.
 */
package com.ixretec.ixretec.ui.messages

import adapters.ContextListAdapter
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.util.parseHtml
import com.ixretec.ixretec.util.getHtmlString
import databinding.ItemMessageBinding

class UpcomingMessageAdapter(
    context: Context,
    private val onClick: (Message) -> Unit
) : ContextListAdapter<Message, UpcomingMessageAdapter.MessageViewHolder>(context) {

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder only knows positions; the adapter maps a position back to its item, and a
        // null item is ignored.
        return MessageViewHolder(binding, parent.context) {
            getItem(it)?.let { item -> onClick(item) }
        }
    }

    /**
     * View holder for an upcoming scheduled message.
     */
    class MessageViewHolder(
        private val binding: ItemMessageBinding,
        private val context: Context,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            // bindingAdapterPosition is read at tap time, so it reflects the current list.
            onClick(bindingAdapterPosition)
        }

        fun bind(message: Message) {
            with(binding) {
                // scheduledAt must be set; the !! makes a null value throw. The send time is
                // formatted with both date and time for the device's locale.
                textSendTime.text =
                    getHtmlString(
                        itemView.context,
                        R.string.home_upcoming_broadcast_send_time,
                        DateUtils.formatDateTime(context, message.scheduledAt!!.toInstant().toEpochMilli(),
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
                    )
                textTitle.text = parseHtml(message.title)
                // The count is wrapped in parentheses, so 5 displays as "(5)".
                val sent = message.channel?.scheduledCount.toString()
                textScheduledCount.text = "($sent)"
            }
        }

    }
}
