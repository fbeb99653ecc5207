/*
 * A bottom sheet that lists the participants of an alarm chat under a member-count line. When the
 * dialog is created it builds a ProfileAdapter whose clicks go through the nav controller, and it
 * forces the sheet fully open once shown. When the view is created it writes the chat id from its
 * navigation arguments into the graph-scoped AlarmChatViewModel. It then observes profileItems
 * with itself as the Observer, and each emitted list goes to the adapter while its size drives a
 * plural text. The binding is valid only between onCreateView and onDestroyView.
 */
package com.ixretec.ixretec.ui.alarm

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.AlarmParticipantsBinding
import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileClickListener
import com.ixretec.ixretec.adapter.ProfileAdapter
import com.ixretec.ixretec.adapter.ProfileListItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AlarmParticipantsBottomSheetDialog : BaseBottomSheetDialog(), Observer<List<ProfileListItem>> {
    val viewModel: AlarmChatViewModel by hiltNavGraphViewModels(R.id.chat_nav_graph)
    // The chat the sheet was opened from: the graph-wide view model shows its participants.
    private val args by navArgs<AlarmChatFragmentArgs>()

    /**
     * Assigned in onCreateDialog, which DialogFragment runs before onCreateView and onViewCreated,
     * so it is set before it is attached to the list.
     */
    lateinit var adapter: ProfileAdapter

    private var _binding: AlarmParticipantsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        adapter = ProfileAdapter(requireContext(), ProfileClickListener.create(findNavController()))

        // The bottom sheet container is looked up at show time, when the dialog's content is in
        // place.
        dialog.setOnShowListener { dialogInterface -> configureBottomSheet(dialog, dialogInterface) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AlarmParticipantsBinding.inflate(inflater, container, false)
        // Apply the bottom system bar inset to the root layout
        binding.root.applyInsetter {
            type(false, true, false, false, false, false, false, false) {
                padding(false, false, false, true, false, false, false)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before observing, so profileItems is observed with this chat's id in place.
        // Because the view model is shared across the graph, this overwrites any id another screen
        // stored.
        viewModel.chatId.value = args.chatId
        viewModel.profileItems.observe(viewLifecycleOwner, this)
        binding.participantsList.adapter = adapter
    }

    private fun configureBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
        val behavior = BottomSheetBehavior.from(dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet))
        // Opening expanded with skipCollapsed means that dragging down hides the sheet instead of
        // stopping at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onChanged(participants: List<ProfileListItem>) {
        adapter.submit(participants)
        val name = participants.size
        // The count is both the plural selector and the format argument. For example, 1 picks the
        // "one" form, and 3 picks "other" with 3 filled in.
        binding.chatRoomInfo.text = resources.getQuantityString(R.plurals.alarm_members, name, name)
    }
}
