/*
 * Shows the journal list from JournalViewModel, whose messages LiveData feeds a ListAdapter diffed
 * by SameMessage, and turns the rows' taps into navigation, attachment downloads and survey
 * actions. While the view is at least started, it runs four collectors, one of them on the
 * activity-scoped MessageWriteViewModel, and hands a successfully sent message to
 * JournalViewModel.messageSent. The companion's accessors give the journal view model to code that
 * holds this fragment.
 */
package com.ixretec.ixretec.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.files.FileDownloader
import base.BaseRecyclerFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.ui.message_write.MessageWriteViewModel
import com.ixretec.ixretec.util.parseHtml
import dagger.hilt.android.AndroidEntryPoint
import databinding.ItemJournalMessageBinding
import databinding.JournalBinding
import featureflag.FeatureFlag
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The journal tab: the community's messages, more as the list reaches its end; a tap opens
 * a message (and reads its channel), an attachment opens in an app; the new-message button; the
 * results of event registration and message writing, shown once.
 */
@AndroidEntryPoint(JournalBase::class)
class JournalFragment : Hilt_JournalFragment(R.layout.journal) {
    @Inject
    lateinit var featureFlag: FeatureFlag

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var fileDownloader: FileDownloader

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    val journalViewModel: JournalViewModel by viewModels()
    private val messageWriteViewModel: MessageWriteViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = JournalBinding.bind(view)
        // The enter transition waits until the view's first pre-draw, where PostponedEnterStarter,
        // given the view and this fragment, runs once.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view, PostponedEnterStarter(view, this))

        val adapter = JournalAdapter()
        binding.journalList.adapter = adapter
        // The layout manager must already be set by the layout; the !! throws otherwise.
        binding.journalList.addOnScrollListener(EndlessScrollListener(this, binding.journalList.layoutManager!!))
        // A pull cancels any page in flight, empties the list and loads the first page again.
        binding.swipeRefreshLayout.setOnRefreshListener { journalViewModel.refreshGroups() }
        journalViewModel.messages.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Runs on each new view, so coming back here from a message whose deletion marked its
        // stored row removes that message from the list.
        journalViewModel.dropDeleted()
        // True from a page request until its response arrives or a refresh resets it.
        journalViewModel.loading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        journalViewModel.error.observe(viewLifecycleOwner) { it?.let(::showError) }

        binding.newMessageButton.setOnClickListener {
            findNavController().navigate(ActionJournalDirections.toNewMessageWrite(null))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view stops and are launched again each time it
            // starts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { eventCollectionJob(this@JournalFragment) }
                launch { groupMessageCollectionJob(this@JournalFragment) }
                launch { readStatusCollectionJob(this@JournalFragment) }
                // A message sent from either form: the group's notice, or the journal again from its newest.
                launch {
                    messageWriteViewModel.messageFlow.collect {
                        if (it.isSuccess()) {
                            // Handled only on success. Its data goes to messageSent: a message
                            // whose inGroupId is set and differs from the active community becomes
                            // the group message result, and any other one reloads the journal from
                            // its newest page.
                            messageWriteViewModel.clearMessage()
                            it.data?.let(journalViewModel::messageSent)
                        }
                    }
                }
            }
        }
    }

    private fun openMessage(message: Message) {
        // Logs the view, runs ObserveMessageAction for this message, then opens the message screen
        // by its id.
        analytics.logEvent("view_message", null)
        ObserveMessageAction(this, message).invoke()
        findNavController().navigate(ActionJournalDirections.toMessage(message.id))
    }

    private fun openFile(file: File) {
        fileDownloader.download(file, FileOpenCallback(this, file))
    }

    /**
     * Inner so rows can reach the fragment's resources, navigation, openFile and openMessage.
     */
    inner class JournalAdapter : ListAdapter<Message, JournalAdapter.Holder>(SameMessage) {
        inner class Holder(val binding: ItemJournalMessageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemJournalMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val message = getItem(position)
            val binding = holder.binding
            binding.textTitle.text = parseHtml(message.title)
            binding.textContent.text = parseHtml(message.content)
            /**
             * A null count is taken as 0, and the count both picks the plural form and fills it.
             */
            val replies = message.replyCount ?: 0
            binding.textReplies.text = resources.getQuantityString(R.plurals.replies_list, replies, replies)
            /**
             * Rows are recycled, so views added for an earlier message must be removed before this
             * message's attachments are added.
             */
            binding.attachments.removeAllViews()
            message.attachments.orEmpty().forEach { file ->
                binding.attachments.addView(TextView(binding.root.context).apply {
                    text = file.name
                    setOnClickListener { openFile(file) }
                })
            }
            // A survey message: answer it, or once answered see its results where they are public.
            message.survey?.takeIf { !it.hasCompleted || it.resultsPublic }?.let { survey ->
                binding.attachments.addView(android.widget.Button(binding.root.context).apply {
                    // Completed surveys lead to their results and open ones to the answer form; a
                    // completed survey with private results gets no button, since the filter above
                    // drops it.
                    setText(if (survey.hasCompleted) R.string.survey_see_results else R.string.survey_answer)
                    setOnClickListener {
                        findNavController().navigate(
                            if (survey.hasCompleted) ActionJournalDirections.toSurveyResults(message.id)
                            else ActionJournalDirections.toSurveyAnswerForm(message.id),
                        )
                    }
                })
            }
            /**
             * Tapping the row opens the message; the attachment and survey views handle their own
             * taps.
             */
            binding.root.setOnClickListener { openMessage(message) }
        }
    }

    private object SameMessage : DiffUtil.ItemCallback<Message>() {
        /**
         * Rows are matched by id. A row is rebound only when its title, content, reply count or
         * survey completion differs; other fields don't count as a change.
         */
        override fun areItemsTheSame(oldItem: Message, newItem: Message) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Message, newItem: Message) =
            oldItem.title == newItem.title && oldItem.content == newItem.content && oldItem.replyCount == newItem.replyCount &&
                oldItem.survey?.hasCompleted == newItem.survey?.hasCompleted
    }

    companion object {
        /**
         * All three accessors return the same JournalViewModel, each named for one of the
         * journal's results.
         */
        @JvmStatic
        fun eventRegistrationOf(fragment: JournalFragment) = fragment.journalViewModel

        @JvmStatic
        fun messageWriteOf(fragment: JournalFragment) = fragment.journalViewModel

        @JvmStatic
        fun channelMessagesOf(fragment: JournalFragment) = fragment.journalViewModel
    }
}

/** The journal's base, which its Hilt class (Hilt_JournalFragment) extends: a list of messages. */
abstract class JournalBase(contentLayoutId: Int) :
    BaseRecyclerFragment<JournalFragment.JournalAdapter, JournalBinding, Message>(contentLayoutId)
