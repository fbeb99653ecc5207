/*
 * Shows each open signup request as a two-line platform list row, with the requester's name over
 * the company name. submit replaces the whole list and redraws it, and a tap on a row hands that
 * row's request to the listener given at construction.
 */
package com.ixretec.ixretec.ui.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.SignupRequest

/** Taps on a signup request of the list. */
interface SignupRequestListener {
    fun onSignupRequested(signupRequest: SignupRequest)
}

/** The open signup requests: who asks and the company they ask to join; a tap goes to the listener. */
class SignupAdapter(private val context: Context, private val listener: SignupRequestListener) :
    RecyclerView.Adapter<SignupAdapter.Holder>() {
    private var requests = emptyList<SignupRequest>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val company: TextView = view.findViewById(android.R.id.text2)
    }

    fun submit(items: List<SignupRequest>?) {
        // A null list clears the rows rather than keeping the old ones.
        requests = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = requests.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val request = requests[position]
        // A request without an account leaves the first line empty.
        holder.name.text = request.account?.name
        holder.company.text = request.toCompany.name
        // The listener is set again on every bind, so a recycled row reports the request it now
        // shows, not the one it was first built for.
        holder.itemView.setOnClickListener { listener.onSignupRequested(request) }
    }
}
