/*
 * RecyclerView adapter for a service page's content blocks. setContent keeps only the text and
 * button blocks, the view type follows each block's kind, and each row's view is built in code and
 * cast back to that kind when bound.
 */
package com.ixretec.ixretec.ui.services

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ixretec.ixretec.api.model.ButtonContentBlock
import com.ixretec.ixretec.api.model.ContentBlock
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.TextContentBlock
import com.ixretec.ixretec.util.HtmlTextUtil

/**
 * The content blocks of a custom service page: text blocks as (HTML) text, button blocks as buttons that
 * hand their block to the listener. Blocks of other kinds are not shown.
 */
class ChannelMessagesViewModel(
    private val context: Context,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What a tap on the page's content asks for. */
    interface Listener {
        fun onFileClicked(file: File)
        fun onImageClicked(file: File, v: View?, watermark: String?)
        /**
         * Called with the button block that was tapped.
         */
        fun onButtonClicked(item: ButtonContentBlock)
    }

    private var items: List<ContentBlock> = emptyList()

    fun setContent(content: List<ContentBlock>?) {
        // Filtering here keeps the positions and the count in step with what the two view types
        // can show. A null list clears the page.
        items = content.orEmpty().filter { it is TextContentBlock || it is ButtonContentBlock }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns 1 for a button and 0 for text. onCreateViewHolder builds a MaterialButton for 1 and
     * a TextView otherwise.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is ButtonContentBlock) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 1) MaterialButton(context) else TextView(context)
        // Rows fill the list's width and take the height of their content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ButtonContentBlock -> (holder.itemView as MaterialButton).apply {
                text = item.text
                // The listener is set on every bind, so a recycled button reports the block it now
                // shows.
                setOnClickListener { listener.onButtonClicked(item) }
            }
            is TextContentBlock -> (holder.itemView as TextView).text = HtmlTextUtil.fromHtml(item.text ?: "")
        }
    }
}
