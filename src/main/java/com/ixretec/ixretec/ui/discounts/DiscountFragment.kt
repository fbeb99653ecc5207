/*
 * Shows one discount full screen and animates its card in and out with a container transform keyed
 * to the card id from the navigation arguments. onViewCreated sets up insets, the toolbar and the
 * card's corner shape. It then observes two view-model streams: account values fill the account
 * header, and each non-null discount rebuilds the content through bindDiscount. The discount
 * stream is collected only while the view is at least STARTED, and collection restarts each time
 * it returns to that state.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.databinding.DiscountFullViewBinding
import com.ixretec.ixretec.util.DimensionUtils
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.text
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.MaterialContainerTransform
import dagger.hilt.android.AndroidEntryPoint
import dates.DateFormatter
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import views.ResponsiveCornerSize
import views.ViewUtils
import extensions.viewBinding

@AndroidEntryPoint(Fragment::class)
class DiscountFragment : Hilt_DiscountFragment(R.layout.discount_full_view) {
    private val binding: DiscountFullViewBinding by viewBinding(DiscountFullViewBinding::bind)

    private val viewModel by viewModels<DiscountViewModel>()
    private val args by navArgs<DiscountArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both directions use a container transform, which only matches when the shared view
        // carries the transition name set on the card below.
        sharedElementEnterTransition = MaterialContainerTransform()
        sharedElementReturnTransition = MaterialContainerTransform()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsetter {
            type(statusBars = true, navigationBars = true) {
                padding(horizontal = true, vertical = true)
            }
        }

        // For card id 7 this gives "card_7". It must equal the source view's transition name, or
        // the shared-element transition finds no match.
        ViewCompat.setTransitionName(binding.content.card, "card_" + args.cardId)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // This must run after setSupportActionBar, because configureToolbar reads supportActionBar
        // with !!, and that would be null before a toolbar is set.
        configureToolbar()

        (activity as AppCompatActivity).supportActionBar!!.title = ""

        // Asks the activity's coordinator to dispatch insets again, so the insetter padding set
        // above reaches this newly created view.
        activity?.findViewById<CoordinatorLayout>(R.id.container)?.requestApplyInsets()

        // The left and right corner sizes share the 32dp and 78dp bounds and differ only in their
        // last flag.
        val cornerSizeLeft = ResponsiveCornerSize(
            DimensionUtils.dpToPx(binding.root.context, 32f),
            DimensionUtils.dpToPx(binding.root.context, 78f),
            true,
        )
        val cornerSizeRight = ResponsiveCornerSize(
            DimensionUtils.dpToPx(binding.root.context, 32f),
            DimensionUtils.dpToPx(binding.root.context, 78f),
            !true,
        )

        val edges = EdgeTreatment()

        // The bottom-left corner is never set, so it keeps the builder's default size.
        binding.content.card.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCornerSize(cornerSizeLeft)
            .setTopRightCornerSize(cornerSizeRight)
            .setAllEdges(edges)
            .setBottomRightCornerSize(DimensionUtils.dpToPx(binding.root.context, 8f).toFloat())
            .build()

        viewModel
            .account.asLiveData()
            .observe(viewLifecycleOwner) {
                // A null account leaves the header exactly as it was.
                it?.let { account ->
                    ViewUtils.show(binding.content.accountHeader.companyNameLogo)

                    Profile.load(
                        binding.root.context,
                        account,
                        binding.content.accountHeader.companyLogo,
                        Profile.Size.SMALL,
                    )

                    binding.content.accountHeader.name.text = account.name.text()

                    // If the active company is not found, the subtitle is cleared to empty text,
                    // so no stale name stays on screen.
                    binding.content.accountHeader.subtitle.text =
                        (account.getCompany(account.activeCompany)?.name ?: "").text()
                }
            }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel
                    .discount.collectLatest { discount ->
                        discount?.let {
                            bindDiscount(it)
                        }
                    }
            }
        }
    }

    private fun configureToolbar() {
        val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_back)
        icon?.mutate()
        // mutate() runs first, so tinting this drawable does not change other users of the same
        // arrow resource.
        DrawableCompat.setTint(icon!!, DimensionUtils.resolveThemeColor(binding.appBar.context, R.attr.colorOnPrimarySurface))
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(icon)
    }

    /**
     * Fill the content of the fragment with a discount object
     */
    private fun bindDiscount(model: Discount) {
        // Setup favorite button
        binding.content.favorite.setOnClickListener {
            // The listener captures this model. Each new discount emission calls bindDiscount
            // again and replaces the listener, so a click always acts on the latest discount.
            viewModel.toggleFavorite(model)

            // Update state right away
            // Observed data will adjust state if necessary
            binding.content.favorite.toggle()
        }

        binding.content.title.text = model.title.text()
        binding.content.description.text = model.description.text()
        binding.content.description.maxLines = 5

        Profile.loadCompanyLogo(
            binding.root.context,
            model.fromMember,
            binding.content.companyHeader.companyLogo,
            Profile.Size.SMALL,
        )

        binding.content.companyHeader.name.text = model.fromMember.name.text()
        binding.content.companyHeader.subtitle.text = model.fromMember.addressLine.text()

        // The model's favourite flag is the source of truth here. It overrides the local toggle
        // done in the click handler once the updated discount is emitted.
        binding.content.favorite.isChecked = model.isFavorite

        // The "new" label is hidden on every bind, whatever the discount holds.
        ViewUtils.hide(binding.content.newLabel)

        // With no expiration date, the whole validity row is hidden instead of showing an empty
        // date.
        if (model.expirationDate == null) {
            ViewUtils.hide(binding.content.validTo)
        } else {
            ViewUtils.show(binding.content.validTo)
            binding.content.validToDate.text = DateFormatter.format(context, model.expirationDate, true)
        }

        // Load terms if present
        model.terms.let { terms ->
            if (terms.isNullOrEmpty()) {
                // The terms text, the asterisk in the content and the asterisk note are shown or
                // hidden together, so an asterisk never appears without its terms.
                ViewUtils.hide(binding.terms)
                ViewUtils.hide(binding.content.termsAsterisk)
                ViewUtils.hide(binding.termsAsteriskText)
            } else {
                ViewUtils.show(binding.terms)
                // LinkMovementMethod makes links inside the terms text clickable.
                binding.terms.movementMethod = LinkMovementMethod.getInstance()
                ViewUtils.show(binding.content.termsAsterisk)
                ViewUtils.show(binding.termsAsteriskText)
                binding.terms.text = terms.text()
            }
        }
    }
}
