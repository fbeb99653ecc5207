/*
 * Shows a list of Issue items as rows inflated from ItemWarningBinding and forwards row taps to
 * actionListener.onIssueClicked. Each row gets an alternating background, the type name and
 * category, a colored status badge only when the issue's type enables status, and the location
 * text. Type and location strings go through HtmlTextUtil.fromHtml before display.
 */
package com.ixretec.ixretec.ui.issues

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.ContextListAdapter
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.util.StatusBinder
import databinding.ItemWarningBinding

class IssueAdapter(context: Context, private val actionListener: ChannelMessagesViewModel) : ContextListAdapter<Issue, IssueAdapter.ViewHolder>(context){

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // When getItem yields null, the holder is not bound at all.
        item?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWarningBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemWarningBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once per holder. The item is looked up at tap time, so a
            // recycled holder reports the issue it currently shows.
            binding.root.setOnClickListener(this@ViewHolder::onItemClick)
        }

        private fun onItemClick(view: View) {
            val warning = getItem(adapterPosition)
            warning?.let {
                actionListener.onIssueClicked(it)
            }
        }

        fun bind(warning: Issue) {
            // The stripe follows the adapter position: position 0 is gray, 1 is white, 2 is gray
            // again.
            if(adapterPosition % 2 == 0) binding.container.setBackgroundResource(R.color.colorListItemGray)
            else binding.container.setBackgroundResource(R.color.colorWhite)
            val type = warning.type
            binding.typeText.text = HtmlTextUtil.fromHtml(type.name + " | " + type.category)

            if(warning.type.statusEnabled) {
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = StatusBinder.statusText(context, warning.status)
                // mutate() lets the color change affect only this badge and not other views
                // sharing the drawable. The cast assumes the layout's background is a
                // GradientDrawable.
                val bg = binding.statusText.background.mutate() as GradientDrawable
                // One status yields two colors: the value with true fills and outlines the badge,
                // and the value with false colors its text.
                val statusColor = StatusBinder.statusColor(context, warning.status, true)
                bg.setColor(statusColor)
                bg.setStroke(1, statusColor)
                binding.statusText.background = bg
                binding.statusText.setTextColor(StatusBinder.statusColor(context, warning.status, false))
            } else {
                binding.statusText.visibility = View.GONE
            }

            // The text is cleared explicitly so a recycled row never keeps a previous issue's
            // location.
            if (!warning.locationString.isNullOrEmpty()) {
                binding.locationText.text = HtmlTextUtil.fromHtml(warning.locationString!!)
            } else {
                binding.locationText.text = ""
            }
        }
    }
}
