/*
 * Shows one group (quick list) screen by giving GroupViewModel the navigation ids, then observing
 * its quickList result and filling the header image, title, description and a tab pager from each
 * non-null result. A container transform animates in from the calling screen, matched through the
 * "quicklist_<id>" transition name. The firstLoad flag reaches updateQuery as true only once, for
 * a fresh instance. Each new pager adapter gets a new TabLayoutMediator after the previous
 * mediator is detached.
 */
package com.ixretec.ixretec.ui.group

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.util.fromHtml
import com.ixretec.ixretec.util.resolveAttrColor
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.QuicklistFragmentBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.hide
import extensions.setupToolbar
import extensions.show
import extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.nav.openFullsizeImage

@AndroidEntryPoint(Fragment::class)
class GroupFragment : QuicklistBaseFragment(R.layout.fragment_group) {

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * This is true only between a fresh onCreate and the first onViewCreated. A view rebuilt for
     * the same instance, such as after a return from the back stack, passes false.
     */
    private var firstLoad = false

    private val viewModel by viewModels<GroupViewModel>()

    private val binding by viewBinding(QuicklistFragmentBinding::bind)

    private val navArgs: GroupFragmentArgs by navArgs()

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstLoad = savedInstanceState == null

        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            excludeTarget(R.id.fragment_group, true)
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().resolveAttrColor(R.attr.colorSurface))
        }
        sharedElementReturnTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            excludeTarget(R.id.fragment_group, true)
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().resolveAttrColor(R.attr.colorSurface))
        }
        // The enter animation waits until startPostponedEnterTransition is called for this
        // fragment.
        postponeEnterTransition()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a pushed screen logs another screen view.
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "group"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.companyToolbar)

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(horizontal = true, vertical = true)
            }
        }

        viewModel.updateQuery(navArgs.communityId, navArgs.quicklistId, firstLoad)
        firstLoad = false

        // This must equal the name the source screen gave its shared view. A quicklistId of "42"
        // gives "quicklist_42", and a null id gives "quicklist_null".
        ViewCompat.setTransitionName(binding.quicklistContainer, "quicklist_${navArgs.quicklistId}")

        binding.groupHeader.setOnlyShowGroup(true)

        binding.collapsingToolbar.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.roboto_bold))
        binding.collapsingToolbar.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.roboto_medium))

        // A null response, or one whose data is null, leaves the screen unchanged.
        viewModel.quickList.observe(viewLifecycleOwner) { handleQuickList(it?.data) }
    }

    private fun handleQuickList(data: QuickList?) {
        if (data != null) {
            val image = data.image
            if (image != null) {
                Glide.with(requireContext())
                    .load(image.resizedUrlLargeOrOriginal)
                    .centerCrop()
                    .into(binding.quicklistImage)
                binding.quicklistImage.setOnClickListener { findNavController().openFullsizeImage(image) }
            }

            // Private lists hide their real name behind a fixed string, and a missing name becomes
            // an empty title.
            val name = if (data.isPrivate) getString(R.string.quicklist_name_private) else data.name ?: ""
            binding.companyToolbar.title = fromHtml(name)
            binding.companyToolbar.title = fromHtml(name)

            binding.groupHeader.setGroup(data)

            // Private lists never show their description, even when one is present.
            if (!data.description.isNullOrEmpty() && !data.isPrivate) {
                binding.quicklistDescription.show()
                binding.quicklistDescription.text = fromHtml(data.description)
            } else {
                binding.quicklistDescription.hide()
            }

            // Detaching first stops the old mediator from syncing the tabs to the pager before its
            // adapter is swapped. The new mediator is stored so the next emission can detach it.
            tabLayoutMediator?.detach()
            binding.viewPager.adapter = GroupPagerAdapter(this, data)
            val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.setText(getTabTitleRes(data, position))
            }
            mediator.attach()
            tabLayoutMediator = mediator
        }
    }

    companion object {
        @StringRes
        fun getTabTitleRes(quickList: QuickList, position: Int): Int {
            val titles = mutableListOf<Int>()
            if (quickList.entityCounts?.company != null) {
                titles.add(R.string.tab_detail_members)
            }
            if (quickList.entityCounts?.household != null) {
                titles.add(R.string.tab_detail_entities)
            }
            titles.add(R.string.tab_qlnetwork)
            return titles[position]
        }
    }
}
