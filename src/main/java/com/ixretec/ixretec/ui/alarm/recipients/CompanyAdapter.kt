package com.ixretec.ixretec.ui.alarm.recipients

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.Company

/** What a tap on a recipient company asks for: its info, adding it or removing it. */
interface AlarmCompanyAdapterListener {
    fun onInfo(item: Company)

    fun onAdd(item: Company)

    fun onRemove(item: Company)
}

/** The companies that receive the alarm: each row shows the company's name and a tap removes it. */
class CompanyAdapter(private val context: Context, private val listener: AlarmCompanyAdapterListener) :
    ListAdapter<Company, CompanyAdapter.Holder>(object : DiffUtil.ItemCallback<Company>() {
        override fun areItemsTheSame(oldItem: Company, newItem: Company) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Company, newItem: Company) = oldItem.name == newItem.name
    }) {

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val company = getItem(position)
        holder.name.text = company.name
        holder.name.setOnClickListener { listener.onRemove(company) }
    }
}
