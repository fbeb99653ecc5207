/*
 * Shows paged discount submissions as cards in a RecyclerView. PagingDataAdapter diffs incoming
 * pages with DIFF_CALLBACK, onCreateViewHolder inflates a DiscountItemBinding per card, and
 * onBindViewHolder fills it through DiscountViewHolder.bind. Each holder styles its state label
 * once from theme colours and forwards card taps, with the card's root view, to the listener
 * fragment.
 */
package com.ixretec.ixretec.ui.discounts

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.DiscountSubmission
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.R
import com.ixretec.ixretec.util.getColorFromAttr
import databinding.DiscountItemBinding
import extensions.gone
import extensions.visible
import formatting.DateTimeFormats
import java.time.OffsetDateTime

class DiscountAdapter(
    val listener: BaseMessageListFragment
) : PagingDataAdapter<DiscountSubmission, DiscountAdapter.DiscountViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks delegate to DiscountSubmission, so DiffUtil treats rows with equal ids as
         * the same card and rebinds it only when areContentsEqual reports a change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DiscountSubmission>() {

            override fun areItemsTheSame(oldItem: DiscountSubmission, newItem: DiscountSubmission): Boolean {
                return oldItem.areIdsEqual(newItem)
            }

            override fun areContentsTheSame(oldItem: DiscountSubmission, newItem: DiscountSubmission): Boolean {
                return oldItem.areContentsEqual(newItem)
            }
        }
    }

    inner class DiscountViewHolder(private val binding: DiscountItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The cast requires the state label's background to be a GradientDrawable; this init
            // block runs once per holder, so the styling is not repeated on every bind.
            val background = binding.discountState.background as GradientDrawable
            // Theme attribute resolved to the state label's fill and stroke colour
            val fontColor = binding.root.context.getColorFromAttr(R.attr.colorSecondary)

            background.setColor(fontColor)
            background.setStroke(1, fontColor)
            binding.discountState.setTextColor(
                binding.root.context.getColorFromAttr(R.attr.colorOnSecondary)
            )

            binding.discountState.background = background

            binding.root.setOnClickListener { view ->
                val position = bindingAdapterPosition
                // A tapped holder can have no adapter position while its item is being removed or
                // a layout update is pending, so the tap is ignored then.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Paging can return null for placeholder rows, and no click is forwarded for
                // those.
                getItem(position)?.let {
                    listener.onDiscountClick(it, binding.root)
                }
            }
        }

        fun bind(discount: DiscountSubmission) {
            // The name is unique per submission id, so a shared-element transition started from
            // the passed root view can find the matching card.
            ViewCompat.setTransitionName(binding.root, "card_${discount.id}")
            binding.title.text = HtmlTextUtil.fromHtml(discount.title)
            binding.date.text = DateTimeFormats.isoFormatter().format(discount.createdAt)
            // The label shows when there is no expiration date or it lies after now; an expiration
            // equal to or before now hides it.
            if (discount.expirationDate?.isAfter(OffsetDateTime.now()) != false) {
                binding.discountState.visible()
            } else {
                binding.discountState.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        return DiscountViewHolder(DiscountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        // Null placeholder items skip bind, so the holder keeps whatever it last displayed.
        getItem(position)?.let { holder.bind(it) }
    }
}
