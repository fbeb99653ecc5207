/*
 * Shows the alarm's recipient companies in one list of headed sections (default, alarm recipients,
 * all) and in a separate search-results list. The adapters are built in onCreate and attached to
 * the RecyclerViews in onViewCreated. The ViewModel is scoped to the navigation graph, and all of
 * the fragment's data flows in from it. Search text goes to the ViewModel, and the results come
 * back into the adapters. The save item starts submitRecipients and reports its status pair. Back
 * and up both go through confirmExit, which asks before discarding pending edits.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import android.os.Bundle
import android.util.Pair
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.core.view.MenuProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.databinding.AlarmFragmentRecipientsBinding
import com.ixretec.ixretec.mvp.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import common.HeaderTitle
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import extensions.gone
import extensions.setupToolbar
import extensions.viewBinding
import extensions.visible
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class AlarmRecipientsFragment : BaseBindingFragment(R.layout.alarm_fragment_recipients) {

    /**
     * Scoped to alarm_navigation, so every destination in that graph shares this instance, and it
     * outlives this fragment's view while the graph stays on the back stack. The default factory
     * is the Hilt-provided one.
     */
    private val viewModel: AlarmRecipientsViewModel by navGraphViewModels(R.id.alarm_navigation) {
        defaultViewModelProviderFactory
    }

    private val binding: AlarmFragmentRecipientsBinding
            by viewBinding(AlarmFragmentRecipientsBinding::bind)

    /**
     * The default section gets a listener that does nothing, so its rows cannot change the
     * selection. The personal, all and search adapters share one listener.
     */
    private lateinit var defaultAdapter: CompanyAdapter
    private lateinit var personalAdapter: CompanyAdapter
    private lateinit var allAdapter: AlarmCompanyAdapter

    private lateinit var searchResultAdapter: AlarmCompanyAdapter

    /**
     * Holds the three header/content pairs in display order, so all three sections scroll as one
     * list.
     */
    private lateinit var mergedAdapter: ConcatAdapter
    /**
     * Prompts only when hasChanges is exactly true; a null value counts as no changes and leaves
     * at once.
     */
    private fun confirmExit() {
        if (viewModel.hasChanges.value == true) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.alarm_options_exit_confirm)
                .setPositiveButton(R.string.discard) { _, _ -> onDiscardConfirmed() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Cancels before navigating because the graph-scoped ViewModel survives this screen and would
     * otherwise keep the discarded edits.
     */
    private fun onDiscardConfirmed() {
        viewModel.cancel()
        findNavController().navigateUp()
    }

    /**
     * A null resource or a resource without data, for example while loading, leaves the current
     * list unchanged instead of clearing it.
     */
    private fun showDefaultRecipients(resource: Resource<List<Company>>?) {
        if (resource != null) {
            resource.data?.let { defaultAdapter.submitList(it) }
        }
    }

    private fun showPersonalRecipients(resource: Resource<List<Company>>?) {
        if (resource != null) {
            resource.data?.let {
                personalAdapter.submitList(it)
            }
        }
    }

    /**
     * The count is used both to pick the plural form and as the format argument. For example, 3
     * selects the "other" form and fills in 3; a null count leaves the title as it is.
     */
    private fun updateTitle(count: Int?) {
        if (count != null) {
            (activity as AppCompatActivity?)?.supportActionBar?.title =
                resources.getQuantityString(R.plurals.alarm_choose_recipients_amount, count, count)
        }
    }

    /**
     * Invalidating only re-runs onPrepareMenu, which reads hasChanges itself to enable or disable
     * save.
     */
    private fun invalidateMenu(changes: Boolean?) {
        (activity as AppCompatActivity?)?.invalidateOptionsMenu()
    }

    /**
     * Pushes the same member list into both the search list and the "all" section.
     */
    private fun updateSearchResults(result: List<AlarmRecipientCompany>) {
        val data = result
        searchResultAdapter.submitData(data)
        allAdapter.submitData(data)
    }

    /**
     * The save starts from submitRecipients, and each status pair it emits is handled while the
     * view lives.
     */
    private fun observeStatus() {
        viewModel.submitRecipients().observe(viewLifecycleOwner) {
            handleStatus(it)
        }
    }

    /**
     * Two statuses are combined. The spinner shows while either one is loading. The saved message
     * needs both to succeed and the error message needs both to fail, so a mixed pair such as
     * SUCCESS/ERROR shows neither message.
     */
    private fun handleStatus(status: Pair<Resource.Status, Resource.Status>) {
        if (status.first == Resource.Status.LOADING || status.second == Resource.Status.LOADING) {
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
        }
        if (status.first == Resource.Status.SUCCESS && status.second == Resource.Status.SUCCESS) {
            Snackbar.make(binding.recyclerView, R.string.alarm_notify_saved_recipients, Snackbar.LENGTH_SHORT).show()
        }
        if (status.first == Resource.Status.ERROR && status.second == Resource.Status.ERROR) {
            Snackbar.make(binding.recyclerView, R.string.alarm_error_update_recipients, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner, so the provider is removed with the view and a recreated
        // view does not add a second one.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.alarm_menu_recipients, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                val item = menu.findItem(R.id.action_save)
                item.isEnabled = viewModel.hasChanges.value == true
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // The toolbar's up arrow uses the same discard check as the system back
                    // button.
                    android.R.id.home -> {
                        confirmExit()
                        true
                    }
                    R.id.action_save -> {
                        observeStatus()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapterListener = object : AlarmCompanyAdapterListener {
            override fun onInfo(item: Company) {
            }

            override fun onAdd(item: Company) {
                viewModel.deselectCompany(item)
            }

            override fun onRemove(item: Company) {
                viewModel.selectCompany(item)
            }
        }
        // Used by the default section only, so taps on its rows have no effect.
        val removeListener = NoOpCompanyListener()
        defaultAdapter = CompanyAdapter(requireContext(), removeListener)
        personalAdapter = CompanyAdapter(requireContext(), adapterListener)
        allAdapter = AlarmCompanyAdapter(adapterListener)

        // Each header adapter draws one section title above the content adapter that follows it in
        // mergedAdapter.
        val headerAdapter1 = ContextHeaderAdapter(requireContext(), HeaderTitle(R.string.default_recipients))
        val headerAdapter2 = ContextHeaderAdapter(requireContext(), HeaderTitle(R.string.alarm_recipients))
        val headerAdapter3 = ContextHeaderAdapter(requireContext(), HeaderTitle(R.string.all_recipientes))
        mergedAdapter = ConcatAdapter(headerAdapter1, defaultAdapter, headerAdapter2, personalAdapter, headerAdapter3, allAdapter)

        // Shown in searchRecyclerView rather than in the merged list, but drives selection through
        // the same listener.
        searchResultAdapter = AlarmCompanyAdapter(adapterListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar.toolbar)
        setupMenu()

        // Pads the root by the status and navigation bar sizes so content is not drawn under the
        // system bars.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(horizontal = true, vertical = true)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mergedAdapter

        binding.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.searchRecyclerView.adapter = searchResultAdapter

        // Submit returns false so SearchView keeps its default handling. Every text change,
        // including clearing to an empty string, is forwarded as the new query.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                viewModel.setSearchQuery(query)
                return true
            }
        })

        // Enabled from the start, so every back press goes through confirmExit while this view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit()
            }
        })

        // Reloads only on first creation. After a restore, the graph-scoped ViewModel still holds
        // its data.
        viewModel.setReload(savedInstanceState == null)

        // Members feed the default section and pending members feed the alarm-recipients section.
        viewModel.allMembersResource.observe(viewLifecycleOwner) { showDefaultRecipients(it) }
        viewModel.pendingMembersResource.observe(viewLifecycleOwner) { showPersonalRecipients(it) }

        // collectLatest cancels an unfinished submit when newer data arrives, so only the latest
        // emission reaches allAdapter.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.allMembers.collectLatest { data ->
                allAdapter.submitData(data)
            }
        }

        // countFlow is turned into LiveData so the title updates through the same view-lifecycle
        // observation as the other streams.
        viewModel.countFlow.asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
            .observe(viewLifecycleOwner) { updateTitle(it) }

        viewModel.hasChanges.observe(viewLifecycleOwner) { invalidateMenu(it) }

        // Search results reach searchResultAdapter from this flow and also, through
        // updateSearchResults, from members.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.searchResults.collectLatest { data ->
                searchResultAdapter.submitData(data)
            }
        }
        viewModel.members.observe(viewLifecycleOwner) { updateSearchResults(it) }
    }

    /**
     * Implements every callback as empty, for adapters whose rows must not react to taps.
     */
    private class NoOpCompanyListener : AlarmCompanyAdapterListener {
        override fun onInfo(item: Company) {
        }

        override fun onAdd(item: Company) {
        }

        override fun onRemove(item: Company) {
        }
    }
}
