/*
 * Shows one alarm's chat channel as a message list, a reply box, an on-my-way button and a
 * close-alarm menu action, all driven by AlarmChatViewModel LiveData. onCreate builds the message
 * adapter and a MediaPlayer for an alarm sound. onViewCreated then wires the toolbar, insets,
 * list, observers and click handlers. On first creation only, it marks the channel read and may
 * send on-my-way from the navigation argument. Typed text decides which of the reply and on-my-way
 * buttons shows, while the channel-closed state disables input altogether. onResume and onPause
 * save and clear the open-alarm preferences, bracketing the time this screen is in front.
 */
package com.ixretec.ixretec.ui.alarm

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.databinding.AlarmFragmentChatBinding
import com.ixretec.ixretec.util.HtmlTextUtil
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import extensions.ViewUtils
import extensions.viewBinding

@AndroidEntryPoint(Fragment::class)
class AlarmChatFragment : AlarmBaseFragment(R.layout.alarm_fragment_chat) {

    private val viewModel by viewModels<AlarmChatViewModel>()
    /**
     * Navigation arguments, forwarded whole to the more-info screen and read for the onMyWay flag.
     */
    private val args by navArgs<AlarmChatFragmentArgs>()
    private val binding by viewBinding(AlarmFragmentChatBinding::bind)
    /**
     * Built once in onCreate, so the same adapter instance is reattached whenever the fragment's
     * view is recreated.
     */
    private lateinit var adapter: ChatMessageAdapter
    private lateinit var player: MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initPlayer()

        adapter = ChatMessageAdapter(requireContext())
    }

    private fun initPlayer() {
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Uses instant-communication notification usage with a sonification content type, on a
        // fresh audio session id from AudioManager.
        player = MediaPlayer.create(
            context,
            R.raw.tracking_beacon_danger_alarm,
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(),
            audioManager.generateAudioSessionId()
        )
    }
    override fun onPause() {
        super.onPause()
        // Mirrors the save in onResume, so the stored open-alarm value exists only while this
        // screen is resumed.
        viewModel.clearOpenAlarmPreferences()
    }

    override fun onResume() {
        super.onResume()
        viewModel.saveOpenAlarmPreferences()
    }

    override fun onStop() {
        super.onStop()
        player.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this, binding.toolbarLayout.toolbar)
        setupMenu()

        // Tapping anywhere on the toolbar opens the more-info screen with the same arguments this
        // screen received.
        binding.toolbarLayout.toolbar.setOnClickListener { findNavController().navigate(R.id.alarmMoreInfoFragment, args.toBundle()) }

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(horizontal = true, vertical = true)
            }
        }

        val layoutManager = LinearLayoutManager(context)
        // Fills the list from the bottom, so a short conversation sits against the reply box
        // instead of at the top.
        layoutManager.stackFromEnd = true

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Only resources carrying data update the title; a resource with null data leaves the
        // current title unchanged.
        viewModel.channelLive.observe(viewLifecycleOwner) { resource ->
            resource?.data?.let { channel ->
                updateTitle(channel)
            }
        }

        viewModel.chatMessagesWithDays.observe(viewLifecycleOwner) {
            // The message count text is built but not written anywhere
            "Message count ${it?.data?.size ?: -1}"

            it.data?.let { messages ->
                adapter.submitList(messages)
            }
        }

        // Inserts at position 0 move the list to the top; inserts at any other position keep the
        // user's scroll position.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })

        viewModel.shouldShowOnMyWayButton.observe(viewLifecycleOwner) { shouldShowOnMyWayButton ->
            if (shouldShowOnMyWayButton) {
                ViewUtils.show(binding.onMyWayBtn)
            } else {
                ViewUtils.hide(binding.onMyWayBtn)
            }
        }

        // A closed channel swaps the hint, disables both inputs and hides the reply row; reopening
        // restores all four.
        viewModel.isChannelClosed.observe(viewLifecycleOwner) { isClosed ->
            if (isClosed) {
                binding.editTextReply.setHint(R.string.alarm_alarm_is_closed_hint)
                binding.editTextReply.isEnabled = false
                binding.onMyWayBtn.isEnabled = false
                ViewUtils.hide(binding.linearLayoutReply)
            } else {
                binding.editTextReply.setHint(R.string.alarm_chat_message_hint)
                binding.editTextReply.isEnabled = true
                binding.onMyWayBtn.isEnabled = true
                ViewUtils.show(binding.linearLayoutReply)
            }
        }

        viewModel.canCloseChannel.observe(viewLifecycleOwner) {
            // Forces onPrepareMenu to run again so the close item follows the latest
            // canCloseChannel value.
            activity?.invalidateOptionsMenu()
        }

        binding.editTextReply.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Reply and on-my-way buttons take turns: any text shows reply and hides on-my-way.
            // Example: typing "ok" shows reply; deleting both letters hides it and brings
            // on-my-way back only if shouldShowOnMyWayButton is true.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    ViewUtils.hide(binding.replyAlarmBtn)
                    if (viewModel.shouldShowOnMyWayButton.value == true) {
                        ViewUtils.show(binding.onMyWayBtn)
                    }
                } else {
                    ViewUtils.show(binding.replyAlarmBtn)
                    ViewUtils.hide(binding.onMyWayBtn)
                }
            }
        })

        binding.replyAlarmBtn.setOnClickListener {
            val message = binding.editTextReply.text.toString()
            viewModel.saveReply(message)
            // Clearing the field fires afterTextChanged with empty text, which hides the reply
            // button again.
            binding.editTextReply.setText("")
        }

        binding.onMyWayBtn.setOnClickListener {
            viewModel.onMyWay()
        }

        // Runs only on first creation, so recreation after a rotation does not mark as read again
        // or repeat the on-my-way action.
        if (savedInstanceState == null) {
            viewModel.markAsRead()

            if (args.onMyWay) {
                viewModel.onMyWay()
            }
        }
    }

    private fun setupMenu() {
        // Registered with viewLifecycleOwner, so the provider is removed when the view is
        // destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_chat, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                val closeMenuItem = menu.findItem(R.id.menu_alarm_close)
                // A null value before the first emission counts as false, keeping the close item
                // hidden.
                closeMenuItem.isVisible = viewModel.canCloseChannel.value ?: false
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menu_alarm_close) {
                    viewModel.closeAlarm()
                    // Returning true consumes the close action; false lets other menu handlers see
                    // the item.
                    return true
                }
                return false
            }

        }, viewLifecycleOwner)
    }

    private fun updateTitle(channel: ChatChannel) {
        val appCompatActivity = requireActivity() as AppCompatActivity
        val supportActionBar = appCompatActivity.supportActionBar
        supportActionBar?.let {
            // The channel name may contain HTML, so it is converted to styled text before use.
            it.setTitle(HtmlTextUtil.fromHtml(channel.name))
            // Participant count is passed twice: once to pick the plural form, once as the format
            // argument; with 3 participants the count-3 form is chosen and shows 3.
            it.setSubtitle(resources.getQuantityString(
                R.plurals.chat_number_of_people_tap_here_for_more_info,
                channel.participants.size,
                channel.participants.size
            ))
        }
    }
}
