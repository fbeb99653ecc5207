/*
 * Shows the signed-in user's form submissions as two paged lists: one built with the
 * waiting-for-user flag on, and one for the full history. Both adapters are built once in onCreate
 * and attached to their recyclers in onViewCreated. Each list has one coroutine that feeds it
 * paging data from the shared view model and another that watches its load state to toggle views.
 * The view model lives in the my_form_history back stack entry, so that entry must be on the stack
 * before the view model is first used.
 */
package com.ixretec.ixretec.ui.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseBindingFragment
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.RequestSubmission
import databinding.MySubmissionsBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.hideView
import extensions.showView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pagination.isEmptyAndComplete

/**
 * Base class supplies the binding lifecycle and the swipe-to-refresh hook overridden below.
 */
class MySubmissionsFragment : BaseBindingFragment<MySubmissionsBinding>(R.layout.my_submissions) {
    private lateinit var allSubmissionsAdapter: HistoryAdapter
    private lateinit var waitingForUserAdapter: HistoryAdapter
    /**
     * Lazy because the nav controller can only be looked up once the fragment is attached;
     * getBackStackEntry throws if my_form_history is not on the back stack.
     */
    private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.my_form_history) }

    // View model shared across the navigation graph's back stack entry
    private val viewModel: RequestFormsViewModel by createViewModelLazy(
        viewModelClass = RequestFormsViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        extrasProducer = { navBackStackEntry.defaultViewModelCreationExtras },
        factoryProducer = {
            HiltViewModelFactory(requireActivity(), navBackStackEntry.defaultViewModelProviderFactory)
        },
    )
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MySubmissionsBinding {
        return MySubmissionsBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One click handler serves both lists; it pairs the tapped view with the transition name
        // submission plus its id (id 42 gives submission42) so the detail screen can animate from
        // it.
        val onClickListener: (RequestSubmission, View) -> Unit = { submission, view ->
            val extras = FragmentNavigatorExtras(
                view to "submission${submission.id}"
            )
            findNavController().navigate(
                FormsNavDirections.actionSubmissionDetail(
                    submission.id,
                    "my_submissions"
                ), extras
            )
        }
        // Built in onCreate rather than per view, so each adapter is created once for this
        // fragment instance even when its view is rebuilt.
        allSubmissionsAdapter =
            HistoryAdapter(isWaitingForUser = false, false, onClickListener = onClickListener)
        waitingForUserAdapter =
            HistoryAdapter(isWaitingForUser = true, false, onClickListener = onClickListener)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetter {
            type(false, true, true, false, false, false, true, false) {
                padding(false, true, false, true, false, false, false)
            }
        }

        ViewCompat.setNestedScrollingEnabled(binding.waitingForUserRecycler, true)
        ViewCompat.setNestedScrollingEnabled(binding.historyRecycler, true)

        // The parent's enter transition waits until this view is about to draw, so the shared
        // element has a target.
        parentFragment?.postponeEnterTransition()
        requireView().doOnPreDraw {
            parentFragment?.startPostponedEnterTransition()
        }

        binding.waitingForUserRecycler.adapter = waitingForUserAdapter
        // The pattern repeats below: restart collection whenever the view lifecycle reaches
        // CREATED and cancel it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.submissionsFlowP.collectLatest {
                    // Each new paging emission also releases the postponed transition at the next
                    // draw, in case the first pre-draw ran before data arrived.
                    requireView().doOnPreDraw {
                        parentFragment?.startPostponedEnterTransition()
                    }
                    waitingForUserAdapter.submitData(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Hide the waiting section only when nothing more can arrive. For example, 0 items
                // with refresh NotLoading and append at end of pagination hides it, while 0 items
                // during a refresh keeps it shown.
                waitingForUserAdapter.loadStateFlow.collectLatest { loadState ->
                    val shouldHide =
                        waitingForUserAdapter.itemCount < 1 && loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached
                    if (shouldHide) {
                        binding.submissionsInputGroup.hideView()
                    } else {
                        binding.submissionsInputGroup.showView()
                    }
                }
            }
        }
        binding.historyRecycler.adapter = allSubmissionsAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.pendingSubmissions.collectLatest {
                    allSubmissionsAdapter.submitData(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The swipe spinner mirrors the full-history refresh state only, and the empty
                // view stays hidden while that refresh runs.
                allSubmissionsAdapter.loadStateFlow.collectLatest { loadState ->
                    val isListRefreshing = loadState.refresh is LoadState.Loading
                    binding.swipeRefreshLayout.isRefreshing = isListRefreshing

                    if (isListRefreshing) {
                        binding.emptyStateView.hideView()
                    } else {
                        // Once loading stops, the recycler and the empty state swap, depending on
                        // whether the adapter counts as empty and complete for the current refresh
                        // and append states.
                        if (allSubmissionsAdapter.isEmptyAndComplete(
                                loadState.refresh,
                                loadState.append
                            )
                        ) {
                            binding.historyRecycler.hideView()
                            binding.emptyStateView.setContent { Error() }
                            binding.emptyStateView.showView()
                        } else {
                            binding.emptyStateView.hideView()
                            binding.historyRecycler.showView()
                        }
                    }
                }
            }
        }
        binding.newSubmissionButton.setOnClickListener {
            findNavController().navigate(
                FormsNavDirections.actionNewForm()
            )
        }
        // Navigates by destination id rather than through generated directions, so no arguments
        // are passed.
        binding.seeAllButton.setOnClickListener { findNavController().navigate(R.id.allMySubmissionsFragment) }
        // The service's submissions to manage, where the service grants its page management.
        viewModel.canViewPages.observe(viewLifecycleOwner) {
            // Follows the LiveData value for as long as the view lifecycle is active.
            if (it) binding.manageSubmissionsButton.showView() else binding.manageSubmissionsButton.hideView()
        }
        binding.manageSubmissionsButton.setOnClickListener { findNavController().navigate(R.id.allManageSubmissionsFragment) }
    }

    /**
     * Pull-to-refresh reloads only the full-history adapter; the waiting-for-user list is not
     * refreshed here.
     */
    override fun onRefresh() {
        allSubmissionsAdapter.refresh()
    }

}
