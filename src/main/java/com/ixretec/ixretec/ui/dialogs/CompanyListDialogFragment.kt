/*
 * Shows a dialog whose list fills in after the dialog is created. onCreateDialog returns the
 * dialog at once with an empty adapter. A coroutine then fetches the reply's interested companies
 * on the IO dispatcher and adds their names to that same adapter. Instances must come from
 * newInstance, because the "replyId" argument it stores is read with a non-null assertion.
 */
package com.ixretec.ixretec.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.ReplyApi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A dialog listing the companies of a reply's list (LIKES: those who like it). */
@AndroidEntryPoint(DialogFragment::class)
class CompanyListDialogFragment : Hilt_CompanyListDialogFragment() {
    enum class ListType { LIKES }

    @Inject
    lateinit var replyApi: ReplyApi

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val companies = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        // lifecycleScope cancels the load if the fragment is destroyed first, and the code after
        // withContext runs back on the main thread.
        lifecycleScope.launch {
            val interested = withContext(Dispatchers.IO) {
                runCatching {
                    // execute() is a blocking call, which is why it runs inside
                    // withContext(Dispatchers.IO).
                    val response = replyApi.getReplyInterested(requireArguments().getString("replyId")!!, "company").execute()
                    // A non-2xx response becomes an IllegalStateException inside runCatching, so a
                    // 404 is shown as the toast "HTTP 404".
                    check(response.isSuccessful) { "HTTP ${response.code()}" }
                    response.body()
                }
            }
            // Each entry shows its company's name, or else its account's name. Entries with
            // neither are dropped, and a null body adds nothing.
            interested
                .onSuccess { list -> companies.addAll(list.orEmpty().mapNotNull { it.company?.name ?: it.account?.name }) }
                .onFailure { e -> Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show() }
        }
        // No click listener is passed with the adapter, so the rows only list names.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.title_likes)
            .setAdapter(companies, null)
            .create()
    }

    companion object {
        fun newInstance(reply: Reply, type: ListType) = CompanyListDialogFragment().apply {
            arguments = bundleOf("replyId" to reply.id, "type" to type.name)
        }
    }
}
