package replies

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.messages.ReplyPagingAdapter
import databinding.ReplyInputBinding
import databinding.ReplyListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Binds a screen's replies and reply field to its ReplyViewModel for as long as owner lives: the
 * paged replies in the list, the field while the account may reply, and a reply sent through
 * submitReply, after which the field is emptied and onReplySaved runs; a failure shows on errorView.
 */
class ReplyListBinder(
    private val viewModel: ReplyViewModel,
    private val owner: LifecycleOwner,
    private val adapter: ReplyPagingAdapter,
    replyList: ReplyListBinding,
    private val replyInput: ReplyInputBinding,
    private val errorView: View,
    private val onReplySaved: () -> Unit,
) {
    init {
        replyList.replyListTitle.setText(viewModel.titleResId)
        replyList.recyclerView.adapter = adapter
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getReplyFlow().collectLatest { adapter.submitData(it) }
            }
        }
        viewModel.getAccount().observe(owner) { adapter.setActiveAccount(it) }
        viewModel.canReply.observe(owner) { replyInput.root.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.submitting.observe(owner) { replyInput.sendButton.isEnabled = !it }
        replyInput.replyField.setText(viewModel.replyText.value)
        replyInput.replyField.doAfterTextChanged { viewModel.replyText.value = it?.toString() }
        replyInput.sendButton.setOnClickListener { send() }
    }

    private fun send() {
        val text = replyInput.replyField.text?.toString().orEmpty().trim()
        if (text.isEmpty()) return
        viewModel.submitting.value = true
        viewModel.submitReply(text).observe(owner, object : ResourceObserver<Reply>() {
            override fun onLoading(resource: Resource<Reply>) {
            }

            override fun onError(resource: Resource<Reply>) {
                viewModel.submitting.value = false
                Snackbar.make(errorView, resource.message ?: errorView.context.getString(R.string.error_loading), Snackbar.LENGTH_LONG).show()
            }

            override fun onSuccess(resource: Resource<Reply>) {
                viewModel.submitting.value = false
                replyInput.replyField.text = null
                onReplySaved()
            }
        })
    }
}
