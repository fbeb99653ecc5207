/*
 * Pages companies into two-line rows and marks each by whether its id is in the recipient set
 * given to submitData. Paging's diff tracks companies by id and compares content by name only, so
 * diffing cannot detect a change of recipients. submitData therefore redraws every row, and each
 * bind reads the set afresh.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.AlarmRecipientCompany

/**
 * Companies to choose as alarm recipients, paged: each row shows the company and whether a tap
 * adds it or, when it is one of the recipients given by submitData(list), removes it.
 */
class AlarmCompanyAdapter(private val listener: AlarmCompanyAdapterListener) :
    PagingDataAdapter<AlarmRecipientCompany, AlarmCompanyAdapter.Holder>(object : DiffUtil.ItemCallback<AlarmRecipientCompany>() {
        override fun areItemsTheSame(oldItem: AlarmRecipientCompany, newItem: AlarmRecipientCompany) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: AlarmRecipientCompany, newItem: AlarmRecipientCompany) = oldItem.name == newItem.name
    }) {
    // Holds ids only, so a company counts as a recipient whenever its id matches.
    private var recipientIds = emptySet<String>()

    /** The current recipients, which the rows mark. */
    fun submitData(recipients: List<AlarmRecipientCompany>) {
        recipientIds = recipients.map { it.id }.toSet()
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val action: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null item is a paging placeholder; the row is left as it is.
        val company = getItem(position) ?: return
        val isRecipient = company.id in recipientIds
        holder.name.text = company.name
        holder.action.setText(if (isRecipient) R.string.alarm_recipient_remove else R.string.alarm_recipient_add)
        // The add-or-remove choice is fixed at bind time and holds until the next submitData
        // rebinds the row.
        holder.itemView.setOnClickListener { if (isRecipient) listener.onRemove(company) else listener.onAdd(company) }
    }
}
