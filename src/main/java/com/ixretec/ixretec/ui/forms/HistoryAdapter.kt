/*
 * A paging adapter for request-form submissions that uses the platform's two-line list row. The
 * title comes from the form name and number. The subtitle comes from the status and, in manage
 * mode, the sending company. Each bound row gets a per-submission transition name and a click
 * handler that passes the submission and its row to the caller's lambda. Rows are diffed by id for
 * identity and by equals for content.
 */
package com.ixretec.ixretec.ui.forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.util.parseHtml

/**
 * Rows of request-form submissions: the form's name with the submission's number, and its status (for a
 * managed one, also who sent it). A tap hands the submission and its row, named "submission<id>" for the
 * shared-element transition, to onClickListener.
 */
class HistoryAdapter(
    private val isWaitingForUser: Boolean = false,
    private val isManage: Boolean = false,
    private val isChain: Boolean = false,
    private val onClickListener: (RequestSubmission, View) -> Unit,
) : PagingDataAdapter<RequestSubmission, HistoryAdapter.ViewHolder>(Diff) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The simple_list_item_2 layout inflated below contains text1 and text2, so these lookups
         * find its two views.
         */
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item, such as a placeholder, returns without binding.
        val submission = getItem(position) ?: return
        holder.title.text = parseHtml("${submission.requestForm.name} #${submission.submissionNumber}")
        // listOfNotNull drops a missing status. For example, status Open with company X gives
        // "Open · X" in manage mode, and just "Open" otherwise.
        holder.subtitle.text = listOfNotNull(submission.status?.name, if (isManage) submission.company.name else null).joinToString(" · ")
        // This is the same name FormDetailFragment gives its title, so the shared-element
        // transition pairs the two.
        ViewCompat.setTransitionName(holder.itemView, "submission${submission.id}")
        // it is the clicked row view, passed on so the caller can use it in the transition.
        holder.itemView.setOnClickListener { onClickListener(submission, it) }
    }

    private object Diff : DiffUtil.ItemCallback<RequestSubmission>() {
        /**
         * Matching ids mark the same row, so an updated submission is treated as a change, not a
         * removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: RequestSubmission, newItem: RequestSubmission) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: RequestSubmission, newItem: RequestSubmission) = oldItem == newItem
    }
}
