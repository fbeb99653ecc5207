/*
 * Shows the discounts for one service in a tabbed pager, using a view model shared across the
 * discounts navigation graph. onViewCreated applies insets, selects the service from the
 * navigation arguments and observes the service name, note and creation permission. Each
 * permission change rebuilds the pager adapter and reattaches the tab mediator. Page changes store
 * the page in the view model, refresh the menu and log an analytics event. onPrepareMenu reads
 * that page and the note to show or hide menu items, and successful submissions show a snackbar
 * once before being cleared.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.ixretec.ixretec.R
import com.ixretec.ixretec.databinding.DiscountsHomeBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialElevationScale
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import extensions.gone
import extensions.setupToolbar
import extensions.visible
import extensions.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DiscountsFragment : BaseFragment(R.layout.discounts_home) {
    private val binding by viewBinding(DiscountsHomeBinding::bind)
    private val args: DiscountsFragmentArgs by navArgs()
    /**
     * Scoped to the nav_discounts graph, so every destination in that graph gets the same
     * instance, and it outlives this fragment while the graph is on the back stack.
     */
    private val viewModel: DiscountsViewModel by navGraphViewModels(R.id.nav_discounts) {
        defaultViewModelProviderFactory
    }

    @Inject
    lateinit var analytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing false makes this screen scale down as it exits when the next destination opens.
        exitTransition = MaterialElevationScale(false)

        // Wait until the view is created to start the transition.
        postponeEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.appBar.toolbar
        setupToolbar(toolbar)
        setupMenu()

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) { padding(horizontal = true, vertical = true) }
        }
        binding.discountsTabViewpager.applyInsetter {
            type(navigationBars = true) { padding(bottom = true) }
        }
        // Swiping is off, so pages change only through the tabs.
        binding.discountsTabViewpager.isUserInputEnabled = false

        // Force postponing the transition on the root view
        postponeEnterTransition()

        // Start the postponed transition once the view is about to be drawn
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        // A service is selected only when both arguments are present. The last argument is true
        // only on first creation, not when the fragment is recreated from saved state.
        if (args.communityId != null && args.serviceId != null) {
            viewModel.selectService(args.communityId!!, args.serviceId!!, savedInstanceState == null)
        }
        viewModel.serviceName.observe(viewLifecycleOwner) {
            binding.appBar.toolbar.title = it
        }
        viewModel.serviceNote.observe(viewLifecycleOwner) {
            // Ensure the note icon visibility is updated
            activity?.invalidateOptionsMenu()
        }
        // Kept across observer calls so the mediator from the previous emission can be detached
        // before a new adapter is installed.
        var tabMediator: TabLayoutMediator? = null
        viewModel.canCreateDiscount.asLiveData().observe(viewLifecycleOwner) { canCreateDiscount ->
            if (canCreateDiscount) {
                binding.fabAddDiscount.visible()
            } else {
                binding.fabAddDiscount.gone()
            }
            tabMediator?.detach()
            // The adapter takes the permission when it is built, so a new adapter is created on
            // every emission, for example when the value flips from false to true.
            binding.discountsTabViewpager.adapter = DiscountPagerAdapter(this, canCreateDiscount)
            // Position 0 gets the all-discounts label, position 1 the favorites label, and any
            // other position a fixed label.
            tabMediator = TabLayoutMediator(binding.discountsTabs, binding.discountsTabViewpager) { tab, pos ->
                tab.text = when (pos) {
                    0 -> getString(R.string.discountsTitle)
                    1 -> getString(R.string.navigationFavoriteDiscounts)
                    else -> "My discounts"
                }
            }.also { it.attach() }
        }

        binding.discountsTabViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // onPrepareMenu reads this value, so the menu must be invalidated right after it
                // is set.
                viewModel.page = position
                activity?.invalidateOptionsMenu()

                // Each position maps to one event name, and every position past 1 logs the same
                // event.
                analytics.logEvent(when (position) {
                    0 -> "view_all_discounts"
                    1 -> "view_favorite_discounts"
                    else -> "view_my_discounts"
                }, null)
            }
        })

        binding.fabAddDiscount.setOnClickListener { navigateToAddDiscount(it) }

        // Success messages for discount submissions.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection on stop and restarts it on each start.
                viewModel.submissions.collect {
                    if (it.isSuccess()) {
                        Snackbar.make(binding.root, getString(R.string.addDiscountSuccess), Snackbar.LENGTH_SHORT).show()
                        // Clearing the handled result keeps a replayed success from showing the
                        // snackbar again when collection restarts.
                        viewModel.clearSubmission()
                    }
                }
            }
        }
    }

    private fun navigateToAddDiscount(view: View) {
        // Uses the button's transitionName as the shared element, so the destination can animate
        // from the button. The serviceId argument may be null.
        val extras = FragmentNavigatorExtras(
            binding.fabAddDiscount to binding.fabAddDiscount.transitionName
        )
        findNavController().navigate(
            DiscountsFragmentDirections.actionDiscountsFragmentToSubmitDiscountFragment(args.serviceId),
            extras
        )
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()

        // Registered with viewLifecycleOwner, so the provider is removed when this view is
        // destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.discounts_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Validate and handle the selected menu item
                return when (menuItem.itemId) {
                    // Both handled items navigate with self-directed actions from this fragment,
                    // and any other item id returns false.
                    R.id.serviceNoteFragment -> {
                        findNavController().navigate(DiscountsFragmentDirections.actionDiscountsFragmentSelfAlt())
                        true
                    }
                    R.id.favoritesFragment -> {
                        findNavController().navigate(DiscountsFragmentDirections.actionDiscountsFragmentSelf())
                        true
                    }
                    else -> false
                }
            }

            // Runs again after every invalidateOptionsMenu call, which happens on note changes and
            // page changes.
            override fun onPrepareMenu(menu: Menu) {
                menu.findItem(R.id.serviceNoteFragment)
                    .isVisible = !viewModel.serviceNote.value.isNullOrEmpty()
                // The favorites item is hidden only on page 2.
                menu.findItem(R.id.favoritesFragment).isVisible = viewModel.page != 2
            }
        }, viewLifecycleOwner)
    }

    companion object
}
