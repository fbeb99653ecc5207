/*
 * A RecyclerView adapter for an alarm chat timeline that mixes ChatMessage entries with other list
 * items used as date rows. getItemViewType maps each item to an ordinal of ChatMessageViewType.
 * onCreateViewHolder turns that ordinal back into the matching holder with its inflated binding,
 * and onBindViewHolder hands the item to that holder. Text messages go right or left by isMine,
 * and any item that is not a ChatMessage becomes a date row.
 */
package com.ixretec.ixretec.ui.alarm

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import base.ContextListAdapter
import base.ContextListItem
import binding.ChatCreateItemBinding
import binding.ChatDateItemBinding
import binding.ChatInfoItemBinding
import binding.ChatLeftTextItemBinding
import binding.ChatOnMyWayItemBinding
import binding.ChatRightTextItemBinding
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.utils.ContentComparable

class ChatMessageAdapter(context: Context) : ContextListAdapter<ContentComparable, ChatMessageViewHolder<*>>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMessageViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // View types are always ordinals produced by getItemViewType. An int outside the enum's
        // range would throw here, and the when covers every constant, so each path returns.
        when (ChatMessageViewType.values()[viewType]) {
            ChatMessageViewType.LEFT_TEXT -> {
                return ChatMessageViewHolder.Left(ChatLeftTextItemBinding.inflate(inflater, parent, false))
            }
            ChatMessageViewType.RIGHT_TEXT -> {
                return ChatMessageViewHolder.Right(ChatRightTextItemBinding.inflate(inflater, parent, false))
            }
            ChatMessageViewType.INFO -> {
                return ChatMessageViewHolder.Info(ChatInfoItemBinding.inflate(inflater, parent, false))
            }
            ChatMessageViewType.CREATE -> {
                return ChatMessageViewHolder.Create(ChatCreateItemBinding.inflate(inflater, parent, false))
            }
            ChatMessageViewType.ONMYWAY -> {
                return ChatMessageViewHolder.OnMyWay(ChatOnMyWayItemBinding.inflate(inflater, parent, false))
            }
            ChatMessageViewType.DATE -> {
                return ChatMessageViewHolder.Date(ChatDateItemBinding.inflate(inflater, parent, false))
            }
        }
    }

    /**
     * Holder and item agree because both come from getItemViewType at the same position. For
     * example, a TEXT message with isMine false reaches a Left holder.
     */
    override fun onBindViewHolder(holder: ChatMessageViewHolder<*>, position: Int) {
        val item = getItem(position)
        // getItemViewType never gives a ChatMessage the DATE type, so the Date case below binds
        // nothing.
        if (item is ChatMessage) {
            when (holder) {
                is ChatMessageViewHolder.Left -> {
                    holder.bind(item)
                }
                is ChatMessageViewHolder.Right -> {
                    holder.bind(item)
                }
                is ChatMessageViewHolder.Info -> {
                    holder.bind(item)
                }
                is ChatMessageViewHolder.Date -> {
                }
                is ChatMessageViewHolder.Create -> {
                    holder.bind(item)
                }
                is ChatMessageViewHolder.OnMyWay -> {
                    holder.bind(item)
                }
            }
        } else if (item is ContextListItem) {
            if (holder is ChatMessageViewHolder.Date) {
                holder.bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is ChatMessage) {
            // This when has no else, so it must list every TypeEnum constant. HAS_READ and CLOSED
            // share the info row.
            when (item.type) {
                ChatMessage.TypeEnum.CREATE_ALARM -> ChatMessageViewType.CREATE.ordinal
                ChatMessage.TypeEnum.ON_MY_WAY -> ChatMessageViewType.ONMYWAY.ordinal
                ChatMessage.TypeEnum.HAS_READ, ChatMessage.TypeEnum.CLOSED -> ChatMessageViewType.INFO.ordinal
                ChatMessage.TypeEnum.TEXT -> {
                    if (item.isMine) {
                        ChatMessageViewType.RIGHT_TEXT.ordinal
                    } else {
                        ChatMessageViewType.LEFT_TEXT.ordinal
                    }
                }
            }
        } else {
            ChatMessageViewType.DATE.ordinal
        }
    }

    /**
     * The constant order defines the view-type ints, which are read back by index in
     * onCreateViewHolder.
     */
    enum class ChatMessageViewType {
        LEFT_TEXT, RIGHT_TEXT, INFO, CREATE, ONMYWAY, DATE
    }
}
