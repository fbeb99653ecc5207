/*
 * Shows a paged list of form submissions and opens a submission's detail screen with a
 * shared-element transition. The subclass flag chooses between the manage and own-submission data
 * streams and destinations. onCreate builds the adapter and its click handler before any view
 * exists. onViewCreated attaches the adapter and starts two view-scoped coroutines: one feeds
 * paging data into the adapter, the other turns the adapter's load states into the refresh spinner
 * and the empty-state view. The view model is scoped to the form_graph navigation graph, so
 * fragments in that graph share it.
 */
package com.ixretec.ixretec.ui.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.doOnPreDraw
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseBindingFragment
import com.ixretec.ixretec.R
import com.google.android.material.transition.MaterialElevationScale
import databinding.FragmentSubmissionsBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.hide
import extensions.setupToolbar
import extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pagination.isEmptyAndComplete

abstract class AbstractSubmissionsListFragment : BaseBindingFragment<FragmentSubmissionsBinding>(R.layout.fragment_submissions) {
    private val viewModel: RequestFormsViewModel by hiltNavGraphViewModels(R.id.form_graph)

    /**
     * Set by subclasses and read on every click and every call to currentSubmissions, so it should
     * not change during the fragment's life.
     */
    protected abstract val isManageMode: Boolean

    /**
     * Built in onCreate rather than per view, so it survives view recreation, such as returning
     * from a detail screen.
     */
    private lateinit var allSubmissionsAdapter: HistoryAdapter

    private fun currentSubmissions() =
        if (isManageMode) viewModel.manageSubmissionsFlow() else viewModel.mySubmissionsFlow()

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSubmissionsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allSubmissionsAdapter =
            HistoryAdapter(isChain = false, isManage = isManageMode) { submission, view ->
                val extras = FragmentNavigatorExtras(view to ViewCompat.getTransitionName(view)!!)
                if (isManageMode) {
                    findNavController().navigate(
                        AllManageSubmissionsFragmentDirections.manageSubmission(
                            submission.id,
                            "all_manage_submissions",
                        ),
                        extras,
                    )
                } else {
                    findNavController().navigate(
                        AllMySubmissionsFragmentDirections.mySubmission(submission.id, "all_my_submissions"),
                        extras,
                    )
                }
            }

        // Elevation-scale transitions run as this list leaves for a detail screen and as it comes
        // back.
        exitTransition = MaterialElevationScale(false)
        reenterTransition = MaterialElevationScale(true)

        // The entrance waits until the pre-draw callback in onViewCreated, so the return animation
        // has laid-out items to target.
        postponeEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar.toolbar)
        binding.root.applyInsetter {
            type(false, true, true, false, false, false, true, false) {
                padding(false, true, false, false, true, false, false)
            }
        }
        binding.swipeRefreshLayout.applyInsetter {
            type(false, true, false, false, false, false, false, false) {
                padding(false, false, false, true, false, false, false)
            }
        }

        // Postponed again for each new view, since the view is recreated on return while onCreate
        // is not rerun.
        postponeEnterTransition()

        ViewGroupCompat.setTransitionGroup(binding.bookingsRecycler, true)
        binding.bookingsRecycler.adapter = allSubmissionsAdapter

        requireView().doOnPreDraw { startPostponedEnterTransition() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest drops an unfinished submit when a newer PagingData arrives;
                // CREATED keeps collecting while the view is stopped.
                currentSubmissions().collectLatest {
                    allSubmissionsAdapter.submitData(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                allSubmissionsAdapter.loadStateFlow.collectLatest { loadStates ->
                    val isRefreshing = loadStates.refresh is LoadState.Loading
                    swipeRefreshLayout.isRefreshing = isRefreshing

                    // During a refresh the empty state is hidden, but the recycler's visibility is
                    // left as it was.
                    if (isRefreshing) {
                        binding.emptyStateView.hide()
                    } else if (allSubmissionsAdapter.isEmptyAndComplete(
                            loadStates.refresh,
                            loadStates.append,
                        )
                    ) {
                        binding.bookingsRecycler.hide()
                        // The empty-state content is set again each time the list is found empty
                        // and complete.
                        binding.emptyStateView.setContent { SubmissionsEmptyState() }
                        binding.emptyStateView.show()
                    } else {
                        binding.emptyStateView.hide()
                        binding.bookingsRecycler.show()
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // Reloads the paged data; the resulting Loading state reaches the load-state collector,
        // which sets the spinner.
        allSubmissionsAdapter.refresh()
    }
}
