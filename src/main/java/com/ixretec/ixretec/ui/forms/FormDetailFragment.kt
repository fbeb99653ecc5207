/*
 * Builds a submission's detail screen in code, backed by a Hilt view model that reads the
 * submission id from its saved state. The view model exposes the stored submission as LiveData,
 * the replies as a paging flow cached in its scope, and each reply post as a LiveData result. The
 * fragment observes the submission to fill the title and status, and collects the replies into a
 * PagingDataAdapter. After a successful post it clears the input and refreshes the adapter so the
 * new reply loads.
 */
package com.ixretec.ixretec.ui.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataAdapter
import androidx.paging.cachedIn
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.RequestFormsRepository
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.parseHtml
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

/** A submission (FormDetailFragmentArgs' id) and its replies, as stored and refreshed from the server. */
@HiltViewModel
class FormDetailViewModel @Inject constructor(private val repo: RequestFormsRepository, savedStateHandle: androidx.lifecycle.SavedStateHandle) : ViewModel() {
    /**
     * The id reaches the SavedStateHandle from the fragment's arguments. Without an "id" argument,
     * creating the view model throws IllegalArgumentException.
     */
    private val id: String = requireNotNull(savedStateHandle.get<String>("id"))

    /**
     * The flow is collected only while this LiveData has active observers, within viewModelScope's
     * context.
     */
    val submission: LiveData<RequestSubmission?> = repo.getSubmission(id).asLiveData(viewModelScope.coroutineContext)

    /**
     * cachedIn keeps the loaded pages in the view model, so a recreated view receives the replies
     * already loaded.
     */
    val replies = repo.getReplies(id).cachedIn(viewModelScope)

    /**
     * Each call starts a separate save and returns its own LiveData; the fragment observes each
     * one it gets.
     */
    fun postReply(text: String): LiveData<Resource<Reply>> = repo.saveReply(id, CreateReply(text))
}

/**
 * A request-form submission: its form and number, status and sender, then its replies and a field to
 * post one (the replies list loads again once it is posted).
 */
@AndroidEntryPoint(Fragment::class)
class FormDetailFragment : Hilt_FormDetailFragment() {
    private val viewModel: FormDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The id is asserted non-null; a missing origin becomes an empty string.
        val args = FormDetailFragmentArgs(requireArguments().getString("id")!!, requireArguments().getString("origin") ?: "")
        // The transition name has the same "submission<id>" form as HistoryAdapter's rows, so the
        // list row and this title pair up in the shared-element transition.
        val title = TextView(context).apply { setPadding(32, 32, 32, 8); textSize = 20f; transitionName = "submission${args.id}" }
        val status = TextView(context).apply { setPadding(32, 8, 32, 16) }
        val adapter = RepliesAdapter()
        val replies = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        val input = EditText(context).apply { setHint(R.string.form_reply_hint) }
        val send = Button(context).apply { setText(R.string.send) }
        send.setOnClickListener {
            val text = input.text.toString()
            // Blank or whitespace-only text posts nothing.
            if (text.isBlank()) return@setOnClickListener
            // The observation ends when the view is destroyed. A second tap while a post is
            // pending starts another post and another observation.
            viewModel.postReply(text).observe(viewLifecycleOwner) { posted ->
                if (posted?.status == Resource.Status.SUCCESS) {
                    input.text.clear()
                    // refresh() reloads the replies' paging source so the newly posted reply
                    // appears.
                    adapter.refresh()
                }
            }
        }
        viewModel.submission.observe(viewLifecycleOwner) { submission ->
            submission ?: return@observe
            title.text = parseHtml("${submission.requestForm.name} #${submission.submissionNumber}")
            // The parts are joined with " · ", and listOfNotNull drops a missing status. For
            // example, status Open and company X give "Open · X", and no status gives just "X".
            status.text = listOfNotNull(submission.status?.name, submission.company.name).joinToString(" · ")
        }
        // collectLatest cancels the previous submitData when new PagingData arrives, and the
        // coroutine ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.replies.collectLatest(adapter::submitData) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(status)
            // Zero height with weight 1 lets the replies list fill whatever space the title,
            // status, input and button leave.
            addView(replies, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(input)
            addView(send)
        }
    }

    /**
     * Two replies count as the same row when their ids match, and as unchanged when they are equal
     * by equals.
     */
    private class RepliesAdapter : PagingDataAdapter<Reply, RepliesAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Reply>() {
        override fun areItemsTheSame(oldItem: Reply, newItem: Reply) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Reply, newItem: Reply) = oldItem == newItem
    }) {
        class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) })

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getItem gives null for a placeholder, which returns without binding.
            val reply = getItem(position) ?: return
            // The account name and the content go through parseHtml together, so HTML in either
            // one is rendered.
            holder.text.text = parseHtml("${reply.account.name}: ${reply.content}")
        }
    }
}
