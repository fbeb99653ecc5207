/*
 * Shows a paged list of Discount items in a RecyclerView, diffing pages with DIFF_CALLBACK, which
 * hands identity, content and change payloads to Discount itself. Each view holder inflates an
 * IssueFilterState binding, shapes its top card once in init, and forwards favorite and card
 * clicks to the listener for the item at its current position. A full bind fills every field
 * through bind, while a payload Bundle carrying "change_favorite" updates the favorite button
 * through setFavorite.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.util.DimensionUtils
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.parseHtml
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import databinding.IssueFilterState
import views.ResponsiveCornerSize
import views.ViewUtils

/**
 * listener receives favorite toggles and card taps; the adapter itself never changes Discount
 * data.
 */
class DiscountsAdapter(val listener: DiscountItemListener) : PagingDataAdapter<Discount,
        DiscountsAdapter.DiscountViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: IssueFilterState = IssueFilterState.inflate(layoutInflater, parent, false)
        return DiscountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * Empty payloads lead to a full rebind. Otherwise only the first payload is read and it must
     * be a Bundle, or the cast throws; a bundle without "change_favorite" is ignored here.
     */
    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Partial update: only the favorite state is refreshed
            val bundle = payloads[0] as Bundle
            if (bundle.containsKey("change_favorite")) {
                holder.setFavorite(bundle.getBoolean("change_favorite"))
            }
        }
    }

    inner class DiscountViewHolder(private val binding: IssueFilterState) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Shape setup runs once per holder because it does not depend on the item. Top-left gets
         * the ResponsiveCornerSize built with true and top-right the one built with false, both
         * from 32dp and 78dp; bottom-right is a fixed 8dp and bottom-left keeps the builder's zero
         * default.
         */
        init {
            val shapeSizeTop = ResponsiveCornerSize(
                DimensionUtils.dpToPx(binding.root.context, 32f),
                DimensionUtils.dpToPx(binding.root.context, 78f),
                true
            )
            val shapeSizeBottom = ResponsiveCornerSize(
                DimensionUtils.dpToPx(binding.root.context, 32f),
                DimensionUtils.dpToPx(binding.root.context, 78f),
                false
            )
            val treatment = EdgeTreatment()

            binding.topCard.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(shapeSizeTop)
                .setTopRightCornerSize(shapeSizeBottom)
                .setAllEdges(treatment)
                .setBottomRightCornerSize(DimensionUtils.dpToPx(binding.root.context, 8f))
                .build()

            // bindingAdapterPosition is NO_POSITION while the holder is detached from adapter
            // data, so the click is dropped. The button toggles locally at once, even when getItem
            // returns null, before any updated page arrives.
            binding.favoriteButton.setOnClickListener { v ->
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(position)?.let { discount ->
                    listener.onDiscountFavoriteClick(discount)
                }
                binding.favoriteButton.toggle()
            }

            // topCard goes out as the shared element; bind names it "card_" plus the id, so id 42
            // gives "card_42".
            binding.root.setOnClickListener { v ->
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(position)?.let { discount ->
                    listener.onDiscountClick(discount, binding.topCard)
                }
            }
        }

        fun bind(discount: Discount) {
            ViewCompat.setTransitionName(binding.topCard, "card_" + discount.id)
            binding.title.text = HtmlTextUtil.fromHtml(discount.title)
            binding.description.text = HtmlTextUtil.fromHtml(discount.description)

            Profile.loadCompanyLogo(binding.root.context, discount.fromMember,
                    binding.company.companyLogo, Profile.Size.SMALL)
            binding.company.name.text = parseHtml(discount.fromMember.name)
            binding.company.address.text = parseHtml(discount.fromMember.addressLine)

            // isNew() may return null, which hides the label just as false does.
            if (discount.isNew() == true) {
                ViewUtils.show(binding.newLabel)
            } else {
                ViewUtils.hide(binding.newLabel)
            }
            if (!discount.terms.isNullOrEmpty()) {
                ViewUtils.show(binding.termsAsterisk)
            } else {
                ViewUtils.hide(binding.termsAsterisk)
            }
            setFavorite(discount.isFavorite)
        }

        /**
         * Setting isChecked in code does not fire the button's click listener, so rebinding never
         * reports a favorite click.
         */
        fun setFavorite(isFavorite: Boolean) {
            binding.favoriteButton.isChecked = isFavorite
        }
    }

    companion object {
        /**
         * When areContentsTheSame returns false, DiffUtil asks getChangePayload, and a non-null
         * result reaches onBindViewHolder in its payloads list.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Discount> =
            object : DiffUtil.ItemCallback<Discount>() {
                override fun areItemsTheSame(oldItem: Discount, newItem: Discount): Boolean {
                    return oldItem.areIdsEqual(newItem)
                }

                override fun areContentsTheSame(oldItem: Discount, newItem: Discount): Boolean {
                    return oldItem.areContentsEqual(newItem)
                }

                override fun getChangePayload(oldItem: Discount, newItem: Discount): Any? {
                    return oldItem.getChangePayload(newItem)
                }
            }
    }
}
