/*
 * A FastAdapter row for one environment. The adapter makes the ViewHolder from item_environment
 * and calls bindView, which writes the community and company names, both parsed as HTML, and
 * copies the item's enabled flag onto the row.
 */
package environment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.util.parseHtml
import com.mikepenz.fastadapter.items.AbstractItem

/** An environment in a list to pick from: its community and the company the account has there. */
class EnvironmentItem(val model: Environment) : AbstractItem<EnvironmentItem.ViewHolder>() {

    /**
     * Uses a view id as a unique integer type; every row of this class shares it, so the adapter
     * recycles their holders only among themselves.
     */
    override val type: Int = R.id.environment_community

    override val layoutRes: Int = R.layout.item_environment

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // community may be null, and in that case parseHtml receives null; company is read without
        // a check.
        holder.community.text = parseHtml(model.community?.name)
        holder.company.text = parseHtml(model.company.name)
        // Without this, a recycled row would keep the enabled state of the item it showed before.
        holder.itemView.isEnabled = isEnabled
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val community: TextView = view.findViewById(R.id.environment_community)
        val company: TextView = view.findViewById(R.id.environment_company)
    }
}
