/*
 * Holds three tabs of the legacy message-writing screen. Each tab takes the MessageFormViewModel
 * from its parent fragment, so all tabs share one view model. The general tab shows the channel's
 * message types as buttons and swaps a MessageWriteFragment for the picked type into its
 * container. The attachments and participants tabs are plain text views that list file names, and
 * the channel and group names. Every tab is built through newInstance with the host's arguments.
 */
package messagewrite

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.ui.message_write.MessageFormViewModel
import com.ixretec.ixretec.ui.message_write.MessageWriteFragment
import com.ixretec.ixretec.util.MsgTypeUtils
import tabs.TabFragment

/**
 * The legacy forms' general tab: the message types the channel takes and the picked type's form
 * (MessageWriteFragment.Factory), given the shared text and files of the share that opened the host.
 */
class GeneralTabFragment : TabFragment(R.layout.message_write_general_tab) {
    override val titleRes = R.string.message_write_tab_general
    /**
     * The parent fragment owns this view model, so this tab shares it with its sibling tabs
     * instead of getting its own.
     */
    private val viewModel: MessageFormViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * This is null until the first showForm. The nullable cast makes an empty container give null.
     */
    val form get() = childFragmentManager.findFragmentById(R.id.message_write_form_container) as MessageWriteFragment<*>?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val types = view.findViewById<LinearLayout>(R.id.message_types)
        // Runs on each channel emission and rebuilds the buttons. Observing with
        // viewLifecycleOwner ends it when the view is destroyed.
        viewModel.channelFlow.asLiveData().observe(viewLifecycleOwner) { channel ->
            val available = channel?.messageTypes.orEmpty().filter { it != MsgTypeEnum.ISSUE }.ifEmpty { listOf(MsgTypeEnum.MESSAGE) }
            // Old buttons are cleared so a new channel does not add to the previous list.
            types.removeAllViews()
            available.forEach { type ->
                types.addView(Button(requireContext()).apply {
                    text = MsgTypeUtils.getLabel(context, type)
                    setOnClickListener { showForm(type) }
                })
            }
            // Only the first emission picks a form. Later channel changes keep the current form,
            // even if its type is missing from the new list.
            if (form == null) showForm(available.first())
        }
    }

    private fun showForm(type: MsgTypeEnum) {
        // Tapping the type already shown does nothing, so the open form and its text remain.
        if (form?.msgType == type) return
        // The share that opened the host arrives as the deep-link intent in this tab's arguments.
        // Its extras, or null, go to the new form.
        val share = arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.extras
        // commitNow replaces the form synchronously, so form returns the new fragment immediately.
        // A second tap on the same type therefore returns early at the check above.
        childFragmentManager.beginTransaction()
            .replace(R.id.message_write_form_container, MessageWriteFragment.create(type, share, null))
            .commitNow()
    }

    companion object {
        /**
         * The arguments pass through unchanged so showForm can find the deep-link intent in them.
         */
        fun newInstance(arguments: Bundle?) = GeneralTabFragment().apply { this.arguments = arguments }
    }
}

/** The legacy forms' attachments tab: the files the message carries. */
class AttachmentsTabFragment : TabFragment(0) {
    override val titleRes = R.string.message_write_tab_attachments
    private val viewModel: MessageFormViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * The view is a bare TextView with one attachment name per line. A file without a name gives
     * an empty line, and no message gives empty text.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?) =
        TextView(requireContext()).also { text ->
            viewModel.messageLiveData.observe(viewLifecycleOwner) { text.text = it?.attachments.orEmpty().joinToString("\n") { file -> file.name.orEmpty() } }
        }

    companion object {
        fun newInstance(arguments: Bundle?) = AttachmentsTabFragment().apply { this.arguments = arguments }
    }
}

/** The legacy forms' participants tab: the channel and the group the message goes to. */
class ParticipantsTabFragment : TabFragment(0) {
    override val titleRes = R.string.message_write_tab_participants
    private val viewModel: MessageFormViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?) =
        TextView(requireContext()).also { text ->
            viewModel.groupLiveData.observe(viewLifecycleOwner) { group ->
                text.text = listOfNotNull(viewModel.channelFlow.value?.name, group?.name).joinToString("\n")
            }
        }

    companion object {
        fun newInstance(arguments: Bundle?) = ParticipantsTabFragment().apply { this.arguments = arguments }
    }
}
