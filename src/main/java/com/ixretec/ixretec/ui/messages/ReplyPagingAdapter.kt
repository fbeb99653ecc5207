/*
 * Shows a paged list of replies in a RecyclerView, using two row layouts: a full reply row with
 * logo, header, interest and reply controls, and a simpler row for system replies. Paging feeds
 * items through a DiffUtil callback that delegates identity, equality and change payloads to Reply
 * itself. When a change payload arrives as a Bundle, only the interest state of a normal row is
 * refreshed and the full bind is skipped. User actions on rows are not handled here but passed to
 * the MessageActionListener. The optional active account, set through setActiveAccount, decides
 * whether showing interest needs a confirmation dialog first.
 */
package com.ixretec.ixretec.ui.messages

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.ResourceUtils
import com.ixretec.ixretec.util.parseHtml
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import components.ReplyHeader
import databinding.ItemReplyBinding
import databinding.ItemSystemReplyBinding
import app.compose.AppTheme
import java.text.SimpleDateFormat
import java.util.Locale
import org.ocpsoft.prettytime.PrettyTime
import views.ViewUtils

class ReplyPagingAdapter(
    private val replyListener: MessageActionListener,
    private val showAccounts: Boolean = false
) : PagingDataAdapter<Reply, ReplyPagingAdapter.BaseReplyViewHolder>(
    object : DiffUtil.ItemCallback<Reply>() {
        /**
         * Items count as the same row by id, so a changed reply with the same id is updated in
         * place instead of being removed and inserted.
         */
        override fun areItemsTheSame(old: Reply, new: Reply) = old.areIdsEqual(new)
        override fun areContentsTheSame(old: Reply, new: Reply) = old.areContentsEqual(new)
        /**
         * Whatever Reply returns here reaches the payload overload of onBindViewHolder; a null
         * return leads to a full rebind there.
         */
        override fun getChangePayload(old: Reply, new: Reply): Any? = old.getChangePayload(new)
    }
) {
    abstract inner class BaseReplyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(reply: Reply)
    }

    // These two values must stay in step with getItemViewType and onCreateViewHolder, which throws
    // for any other type.
    private val VIEW_TYPE_NORMAL = 0
    private val VIEW_TYPE_SYSTEM_REPLY = 1

    // Read only by the interest click handler; while it is null the visibility check falls through
    // to the branch without a dialog.
    private var account: Account? = null

    fun setActiveAccount(activeAccount: Account?) {
        account = activeAccount
    }

    // Placeholder positions return null from getItem and are left unbound, so the holder keeps
    // whatever it showed before.
    override fun onBindViewHolder(holder: BaseReplyViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onBindViewHolder(holder: BaseReplyViewHolder, position: Int, payloads: List<Any>) {
        // Only the first payload is inspected. An empty list or one of Paging's own payloads
        // triggers a full rebind; a Bundle is the one built by getChangePayload.
        if (payloads.isEmpty() || payloads[0] !is Bundle) onBindViewHolder(holder, position)
        else {
            // A bundle payload only refreshes the like state
            val bundle = payloads[0] as Bundle
            // A system-reply holder ignores the bundle entirely. Bundle.getInt returns 0 when
            // likeCount is absent, which hides the count label.
            if (bundle.containsKey("liked") && holder is ReplyViewHolder)
                holder.updateInterest(bundle.getBoolean("liked"), bundle.getInt("likeCount"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReplyViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding = ItemReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReplyViewHolder(binding)
            }

            VIEW_TYPE_SYSTEM_REPLY -> {
                val binding = ItemSystemReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SystemReplyViewHolder(binding)
            }

            else -> throw Exception("Invalid view type")
        }
    }

    // A null placeholder gets the normal type, so a row created for it is a ReplyViewHolder.
    override fun getItemViewType(position: Int): Int {
        val reply = getItem(position)
        return if (reply != null && reply.isSystemReply) VIEW_TYPE_SYSTEM_REPLY
        else VIEW_TYPE_NORMAL
    }

    // Listeners are attached once per holder in init and look up the current item by
    // bindingAdapterPosition at click time, so they stay correct after the holder is recycled; the
    // null check skips placeholder items.
    inner class ReplyViewHolder(private val binding: ItemReplyBinding) : BaseReplyViewHolder(binding.root) {
        init {
            binding.userLogo.root.setOnClickListener {
                getItem(bindingAdapterPosition)?.let {
                    replyListener.onAccountLoaded(it.account)
                }
            }
            binding.buttonReplyAction.setOnClickListener {
                getItem(bindingAdapterPosition)?.let {
                    replyListener.openReply(it, true)
                }
            }

            binding.buttonViewReplies.setOnClickListener {
                getItem(bindingAdapterPosition)?.let {
                    replyListener.openReply(it, false)
                }
            }
            // Tapping the interest count passes the reply to onReplyReported, not to a like
            // handler.
            binding.buttonLikesCount.setOnClickListener {
                getItem(bindingAdapterPosition)?.let {
                    replyListener.onReplyReported(it)
                }
            }
            binding.buttonInterest.setOnClickListener {
                getItem(bindingAdapterPosition)?.let {
                    // A null isInterested is treated as not interested and takes the path that
                    // adds interest.
                    if (it.isInterested == true) {
                        replyListener.onReplyEdited(it)
                    } else {
                        when (account?.visibility) {
                            // Private accounts confirm before showing interest
                            Account.Visibility.PRIVATE -> {
                                MaterialAlertDialogBuilder(binding.buttonInterest.context).setMessage(R.string.follow_private_confirmation)
                                    .setPositiveButton(R.string.continue_text) { d, _ ->
                                        d.dismiss()
                                        // The row updates before the listener is called: with
                                        // interestCount 4, the label shows the plural text for 5
                                        // and the button is checked straight away.
                                        val likeCount = it.interestCount ?: 0
                                        updateInterest(true, likeCount + 1)
                                        binding.buttonInterest.playAnimation()
                                        replyListener.onReplySelected(it)
                                    }.setCancelable(true)
                                    .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                                        dialogInterface.dismiss()
                                    }.show()
                            }

                            else -> {
                                val likeCount = it.interestCount ?: 0
                                updateInterest(true, likeCount + 1)
                                binding.buttonInterest.playAnimation()
                                replyListener.onReplySelected(it)
                            }
                        }
                    }
                }
            }
            // Returning true consumes the long press, so no normal click fires after it.
            binding.root.setOnLongClickListener {
                getItem(bindingAdapterPosition)?.let {
                    replyListener.onReplyDeleted(it)
                }
                true
            }
        }

        override fun bind(reply: Reply) {
            val body = HtmlTextUtil.formatForDisplay(HtmlTextUtil.fromHtml(reply.content))
            binding.textContent.text = body
            Profile.bindLogo(
                binding.userLogo,
                reply.account,
                reply.company,
                Profile.Size.SMALL
            )
            // A blank account name falls back to the company name, and that fallback is not
            // clickable.
            val accountName = if (!reply.account.name.isBlank())
                ResourceUtils.makeClickable(HtmlTextUtil.fromHtml(reply.account.name)) {
                    replyListener.onAccountLoaded(reply.account)
                }
            else parseHtml(reply.company.name)
            val date = PrettyTime().format(reply.createdAt)
            val company = parseHtml(reply.company.name)
            binding.textDate.text = date
            // LinkMovementMethod is needed so links inside the HTML body respond to taps.
            binding.textContent.movementMethod = LinkMovementMethod.getInstance()
            // Hidden first so that a null replyCount, where the also block is skipped, does not
            // leave the button visible from a recycled row.
            ViewUtils.hide(binding.buttonViewReplies)
            reply.replyCount?.also { replyCount ->
                if (replyCount > 0) {
                    val comments = binding.root.context.resources.getQuantityString(
                        R.plurals.replies_list,
                        replyCount,
                        replyCount
                    )
                    ViewUtils.show(binding.buttonViewReplies)
                    binding.buttonViewReplies.text = comments
                } else {
                    ViewUtils.hide(binding.buttonViewReplies)
                }
            }
            val isInterested = reply.isInterested ?: false
            updateInterest(isInterested, reply.interestCount ?: 0)
            // The reply button is shown only when the permissions contain this exact string.
            binding.buttonReplyAction.visibility =
                if (!reply.permissions.contains("replyowner.post.reply")) View.GONE else View.VISIBLE
            // setContent runs on every bind, replacing the header composition with one built from
            // this reply's names and labels.
            binding.composeHeader.setContent {
                AppTheme {
                    ReplyHeader(accountName.toString(), company.toString(), reply.labels)
                }
            }
        }

        /**
         * Shared by bind, the click handler and the payload path. A count of zero or less hides
         * the label, but the checked state is still set from interested.
         */
        fun updateInterest(interested: Boolean, interest: Int) {
            if (interest > 0) {
                val likes = binding.root.context.getResources().getQuantityString(
                    R.plurals.interest,
                    interest,
                    interest
                )
                ViewUtils.show(binding.buttonLikesCount)
                binding.buttonLikesCount.text = likes
            } else {
                ViewUtils.hide(binding.buttonLikesCount)
            }
            binding.buttonInterest.isChecked = interested
        }
    }

    // System rows have no click listeners; they only show formatted text, a timestamp and an icon.
    inner class SystemReplyViewHolder(private val binding: ItemSystemReplyBinding) : BaseReplyViewHolder(binding.root) {
        override fun bind(reply: Reply) {
            // Both strong tags are rewritten to b before the HTML is parsed with the view's
            // context.
            val content = reply.content.replace("<strong>", "<b>").replace("</strong>", "</b>")
            val body = HtmlTextUtil.formatForDisplay(
                HtmlTextUtil.fromHtmlWithContext(itemView.context, content),
            )
            binding.textContent.text = body
            // Unlike the relative time in normal rows, this is an absolute time: hours and
            // minutes, then day-month-year, in the device's default locale.
            binding.textDate.text = SimpleDateFormat("HH:mm dd-MM-yyyy", Locale.getDefault()).format(reply.createdAt)
            binding.textContent.movementMethod = LinkMovementMethod.getInstance()
            // iconRes is used directly as a drawable resource id, resolved with AppCompatResources
            // against the item view's context.
            binding.imageIcon.setImageDrawable(AppCompatResources.getDrawable(itemView.context, reply.iconRes))
        }
    }
}
