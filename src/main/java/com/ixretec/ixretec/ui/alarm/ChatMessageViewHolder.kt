/*
 * Binds alarm chat rows of six kinds. Each holder owns its own view binding and a bind method that
 * fills one text view, and the notice kinds put the author's name into a string resource instead
 * of showing the message text.
 */
package com.ixretec.ixretec.ui.alarm

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.ContextListItem
import binding.ChatCreateItemBinding
import binding.ChatDateItemBinding
import binding.ChatInfoItemBinding
import binding.ChatLeftTextItemBinding
import binding.ChatOnMyWayItemBinding
import binding.ChatRightTextItemBinding
import chatlist.DaySeparator
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatMessage
import java.text.DateFormat

/**
 * The rows of an alarm chat: someone else's text (with their name), the account's own text, the
 * notices (read, closed, raised, on the way) naming who, and the day headers.
 */
sealed class ChatMessageViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The root view's context, used to resolve the notice strings.
     */
    val context get() = binding.root.context

    class Left(binding: ChatLeftTextItemBinding) : ChatMessageViewHolder<ChatLeftTextItemBinding>(binding) {
        fun bind(message: ChatMessage) {
            binding.name.text = message.account.name
            binding.text.text = message.text
        }
    }

    class Right(binding: ChatRightTextItemBinding) : ChatMessageViewHolder<ChatRightTextItemBinding>(binding) {
        fun bind(message: ChatMessage) {
            binding.text.text = message.text
        }
    }

    class Info(binding: ChatInfoItemBinding) : ChatMessageViewHolder<ChatInfoItemBinding>(binding) {
        fun bind(message: ChatMessage) {
            // Only CLOSED gets the closed notice; every other type bound here shows the read
            // notice.
            val notice = if (message.type == ChatMessage.TypeEnum.CLOSED) R.string.alarm_chat_closed else R.string.alarm_chat_has_read
            binding.text.text = context.getString(notice, message.account.name)
        }
    }

    class Create(binding: ChatCreateItemBinding) : ChatMessageViewHolder<ChatCreateItemBinding>(binding) {
        fun bind(message: ChatMessage) {
            binding.text.text = context.getString(R.string.alarm_chat_created, message.account.name)
        }
    }

    class OnMyWay(binding: ChatOnMyWayItemBinding) : ChatMessageViewHolder<ChatOnMyWayItemBinding>(binding) {
        fun bind(message: ChatMessage) {
            binding.text.text = context.getString(R.string.alarm_chat_on_my_way, message.account.name)
        }
    }

    /**
     * Takes the list item rather than a message, since day headers are not chat messages.
     */
    class Date(binding: ChatDateItemBinding) : ChatMessageViewHolder<ChatDateItemBinding>(binding) {
        fun bind(item: ContextListItem) {
            // Formats the separator's date in the default locale's date style. Any other item
            // leaves the text null, so the row shows nothing.
            binding.text.text = (item as? DaySeparator)?.let { DateFormat.getDateInstance().format(it.date) }
        }
    }
}
