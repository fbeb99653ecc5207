/*
 * Adapts a list of replies for a RecyclerView, using two row layouts chosen by each reply's system
 * flag. getItemViewType picks the type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder hands the reply to that holder's bind. User rows show HTML content, a clickable
 * author name, a relative date, reply and interest counters and a Compose header. Their buttons
 * report back through replyListener, looking up the reply at click time. System rows show
 * reformatted HTML, an absolute timestamp and an icon.
 */
package com.ixretec.ixretec.ui.messages

import adapters.ContextListAdapter
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.ResourceUtils
import com.ixretec.ixretec.util.parseHtml
import databinding.ItemReplyBinding
import databinding.ItemSystemReplyBinding
import extensions.hide
import extensions.show
import app.compose.AppTheme
import components.ReplyHeader
import java.text.SimpleDateFormat
import java.util.Locale
import org.ocpsoft.prettytime.PrettyTime

class ReplyAdapter(
    context: Context,
    private val replyListener: ReplyActionListener,
    private val showAccounts: Boolean
) : ContextListAdapter<Reply, ReplyAdapter.ReplyViewHolder>(context) {

    // View type 0 is a user reply, 1 a system reply.
    override fun getItemViewType(position: Int): Int {
        val reply = getItem(position)
        // A null item or a null isSystemReply flag gives type 0, so unknown rows use the user
        // layout.
        return if (reply?.isSystemReply == true) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ReplyViewHolder, position: Int) {
        val reply = getItem(position)
        // Null items are skipped, so a recycled holder keeps whatever it last displayed.
        reply?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any type other than 0 gets the system layout, not only 1.
            0 -> UserReplyViewHolder(ItemReplyBinding.inflate(inflater, parent, false))
            else -> SystemReplyViewHolder(ItemSystemReplyBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Inner, so holders can reach the adapter's getItem, replyListener and context.
     */
    abstract inner class ReplyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(reply: Reply)
    }

    inner class UserReplyViewHolder(private val binding: ItemReplyBinding)
            : ReplyViewHolder(binding.root) {

        init {
            with(binding) {
                userLogo.root.apply {
                    setOnClickListener { onCompanyClick(it) }
                }
                buttonReplyAction.setOnClickListener { onReplyActionClick(it) }
                buttonLikesCount.setOnClickListener { onMoreClick(it) }
            }
        }

        /**
         * The reply is looked up by the holder's current position at click time, not captured at
         * bind, so clicks follow the live list. A null item makes the click do nothing.
         */
        private fun onCompanyClick(view: View) = getItem(bindingAdapterPosition)?.let { reply ->
            replyListener.onCompanyClicked(reply.company)
        }

        private fun onReplyActionClick(view: View) = getItem(bindingAdapterPosition)?.let { reply ->
            replyListener.openReply(reply, true)
        }

        private fun onMoreClick(view: View) = getItem(bindingAdapterPosition)?.let { reply ->
            replyListener.onReplyReported(reply)
        }

        /**
         * An already-interested reply is sent for editing; otherwise it is reported as selected.
         */
        private fun onInterestClick(reply: Reply, view: View) {
            if (reply.isInterested == true) {
                replyListener.onReplyEdited(reply)
            } else {
                with(binding) {
                    replyListener.onReplySelected(reply)
                    buttonInterest.isSelected
                }
            }
        }

        override fun bind(reply: Reply) {
            val content = HtmlTextUtil.fromHtml(reply.content)
            binding.textContent.text = HtmlTextUtil.formatForDisplay(content)
            Profile.bindLogo(binding.userLogo, reply.account, reply.company, Profile.Size.SMALL)
            val userClickListener: () -> Unit = {
                replyListener.onAccountLoaded(reply.account)
            }
            // A blank account name falls back to the company name as plain text; otherwise the
            // name becomes clickable and reports the account through onAccountLoaded.
            val userName = if (reply.account.name.isBlank()) {
                parseHtml(reply.company.name)
            } else {
                ResourceUtils.makeClickable(
                    HtmlTextUtil.fromHtml(reply.account.name),
                    userClickListener
                )
            }
            // Gives a relative phrase measured from now rather than a fixed timestamp.
            val date = PrettyTime().format(reply.createdAt)
            val companyName = parseHtml(reply.company.name)
            with(binding) {
                textDate.text = date
                // Needed so links inside the parsed HTML content respond to taps.
                textContent.movementMethod = LinkMovementMethod.getInstance()
                buttonInterest.hide()
                buttonInterest.setOnClickListener { onInterestClick(reply, it) }
                // Hidden first because holders are recycled; a null replyCount leaves it hidden.
                // For example, 3 shows the replies_list plural for 3, and 0 stays hidden.
                buttonViewReplies.hide()
                reply.replyCount?.let {
                    if (it > 0) {
                        val text = binding.root.context.resources.getQuantityString(
                            R.plurals.replies_list,
                            it,
                            it
                        )
                        buttonViewReplies.show()
                        buttonViewReplies.text = text
                    } else {
                        buttonViewReplies.hide()
                    }
                }
                // The same reset-then-show logic applies to the interest counter, which also opens
                // the report action when tapped.
                buttonLikesCount.hide()
                reply.interestCount?.let {
                    if (it > 0) {
                        buttonLikesCount.show()
                        val text = binding.root.context.resources.getQuantityString(
                            R.plurals.interest,
                            it,
                            it
                        )
                        buttonLikesCount.text = text
                    } else {
                        buttonLikesCount.hide()
                    }
                }
                // The reply button shows only when the permissions list holds that exact string.
                buttonReplyAction.visibility =
                    if (reply.permissions.contains("replyowner.post.reply")) View.VISIBLE else View.GONE
                // The header receives plain strings, since toString drops any spans on the name.
                composeHeader.setContent {
                    AppTheme {
                        ReplyHeader(userName.toString(), companyName.toString(), reply.labels)
                    }
                }
            }
        }
    }

    inner class SystemReplyViewHolder(private val binding: ItemSystemReplyBinding) :
        ReplyViewHolder(binding.root) {
        override fun bind(reply: Reply) {
            // The strong tags are rewritten to b before the HTML is parsed.
            val content = reply.content.replace("<strong>", "<b>").replace("</strong>", "</b>")
            binding.textContent.text = HtmlTextUtil.formatForDisplay(HtmlTextUtil.fromHtmlWithContext(context, content))
            // Shows hours and minutes, then day, month and year, in the device's default locale.
            binding.textDate.text = SimpleDateFormat("HH:mm dd-MM-yyyy", Locale.getDefault()).format(reply.createdAt)
            // The icon comes from the reply's iconRes resource id, resolved with the adapter's
            // context.
            binding.imageIcon.setImageDrawable(AppCompatResources.getDrawable(context, reply.iconRes))
        }
    }
}
