/*
 * Shows the alarm home screen: a toolbar with add and help menu entries, a recipients button and a
 * count-down alarm button. Both view models are scoped to the alarm navigation graph, so the other
 * screens in that graph share the same instances. For example, the recipient count shown here
 * comes from the same view model the recipients screen uses. When the alarm button's count-down
 * ends, the fragment asks the alarm view model to create an alarm and shows a progress dialog
 * while it waits. On success it navigates to the response screen with the returned data.
 */
package com.ixretec.ixretec.ui.alarm

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixretec.ixretec.R
import com.ixretec.ixretec.databinding.AlarmFragmentHomeBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.alarm.recipients.AlarmRecipientsViewModel
import com.ixretec.ixretec.view.alarm.AlarmButtonCountDownView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import extensions.setupToolbar
import extensions.viewBinding

@AndroidEntryPoint(Fragment::class)
class AlarmHomeFragment : BaseBindingFragment(R.layout.alarm_fragment_home) {

    private val binding by viewBinding(AlarmFragmentHomeBinding::bind)

    // Recipients ViewModel
    private val recipientsViewModel: AlarmRecipientsViewModel by hiltNavGraphViewModels(R.id.alarm_navigation)

    // Alarm ViewModel
    private val alarmViewModel: AlarmViewModel by hiltNavGraphViewModels(R.id.alarm_navigation)

    private fun navigateToAddAlarm() {
        findNavController().navigate(AlarmHomeFragmentDirections.addAlarm())
    }

    private fun navigateToHelp() {
        findNavController().navigate(AlarmHomeFragmentDirections.alarmHelp())
    }

    /**
     * The provider is bound to viewLifecycleOwner, so its menu entries are removed when this view
     * is destroyed and added again when the view is recreated.
     */
    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.alarm_home_menu, menu)
                }

                // Returning true marks the item as handled here; false leaves unknown items to
                // other menu providers or the activity.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.action_add -> {
                            navigateToAddAlarm()
                            true
                        }
                        R.id.action_help -> {
                            navigateToHelp()
                            true
                        }
                        else -> false
                    }
                }
            },
            viewLifecycleOwner
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.appBar.toolbar
        this@AlarmHomeFragment.setupToolbar(
            toolbar,
        )

        // Setup toolbar menu
        setupMenu()

        // When state has been restored from configuration change, then no need to reset/cancel
        if (savedInstanceState == null) {
            recipientsViewModel.cancel()
        }

        binding.root.applyInsetter {
            type(false, true, true, false, false, false, false, false) {
                padding(false, false, false, false, true, true, false)
            }
        }

        binding.recipientsButton.setOnClickListener {
            findNavController()
                .navigate(
                    R.id.action_alarm_recipients
                )
        }

        // The flow is turned into LiveData and observed with the view's lifecycle. A null count
        // leaves the label unchanged, and a count of 3 sets the label to the recipients title
        // followed by " (3)".
        recipientsViewModel.countFlow.asLiveData(
            viewLifecycleOwner.lifecycleScope.coroutineContext
        ).observe(viewLifecycleOwner) { recipientsCount ->
            recipientsCount?.let {
                binding.recipientsButton.text = "${getString(R.string.title_alarm_recipients)} ($recipientsCount)"
            }
        }

        // The listener gets the isTest flag from the button and passes it unchanged to
        // createAlarm.
        binding.alarmButton.setListener(
            object : AlarmButtonCountDownView.Listener {
                override fun onCountDownFinished(isTest: Boolean) {
                    // The dialog is indeterminate and cancelable, so the user can dismiss it with
                    // back while the request is still running.
                    val progressDialog = ProgressDialog.show(
                        requireContext(),
                        null,
                        getString(R.string.alarm_dialog_progress),
                        true,
                        true
                    )
                    // Each finished count-down starts a new createAlarm call and observes its
                    // returned LiveData. Any status other than SUCCESS or ERROR leaves the dialog
                    // showing until one of those two arrives.
                    alarmViewModel.createAlarm(isTest).apply {
                        observe(viewLifecycleOwner) { response ->
                            if (response.status == Resource.Status.SUCCESS) {
                                progressDialog.dismiss()
                                // On SUCCESS the data must be non-null. Otherwise the non-null
                                // assertion throws.
                                findNavController().navigate(
                                    AlarmNavigationDirections.alarmResponse(
                                        response.data!!,
                                        "create_alarm"
                                    )
                                )
                            } else if (response.status == Resource.Status.ERROR) {
                                // On error the user stays on this screen with a long snackbar and
                                // can start the count-down again.
                                progressDialog.dismiss()
                                Snackbar.make(
                                    binding.root,
                                    R.string.error_general,
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }
        )

        recipientsViewModel.canConfigureRecipients.apply {
            // Hides the recipients button completely, with no space left for it, while the view
            // model reports that recipients cannot be configured.
            observe(viewLifecycleOwner) { canAdd ->
                binding.recipientsButton.visibility = if (canAdd!!) View.VISIBLE else View.GONE
            }
        }
    }
}
