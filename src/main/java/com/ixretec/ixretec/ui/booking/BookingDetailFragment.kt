/*
 * Shows a booking in a vertical layout built in code, redrawn in full each time the view model's
 * stored booking changes. A failed fetch replaces the layout with a not-found text only while no
 * booking is stored. A stored copy therefore stays on screen when refreshing fails.
 */
package com.ixretec.ixretec.ui.booking

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Booking
import dagger.hilt.android.AndroidEntryPoint
import jalnonor.SlotStyler
import java.text.DateFormat

/**
 * A booking (open_booking_detail from its notification, BookingDetailFragmentArgs): what is booked, from
 * when to when, and its slots, each styled by whether it can be booked (SlotStyler).
 */
@AndroidEntryPoint(Fragment::class)
class BookingDetailFragment : Hilt_BookingDetailFragment() {
    private val viewModel: BookingDetailViewModel by viewModels()

    /**
     * The paddings here and below are in pixels, not dp.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layout = view as LinearLayout
        // Null emissions are skipped, leaving whatever was drawn before.
        viewModel.booking.observe(viewLifecycleOwner) { booking -> booking?.let { show(layout, it) } }
        viewModel.error.observe(viewLifecycleOwner) { failed ->
            if (failed && viewModel.booking.value == null) {
                layout.removeAllViews()
                layout.addView(TextView(layout.context).apply { setText(R.string.booking_not_found) })
            }
        }
    }

    private fun show(layout: LinearLayout, booking: Booking) {
        val context = layout.context
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        // Clears the previous drawing so repeated emissions do not stack rows.
        layout.removeAllViews()
        layout.addView(TextView(context).apply { text = booking.bookable?.name ?: getString(R.string.booking_title); textSize = 20f })
        // With both dates this reads start – end, and with one date it shows only that date. With
        // neither, the empty string adds no row.
        listOfNotNull(booking.startDate, booking.endDate).joinToString(" – ") { format.format(it) }
            .takeIf { it.isNotEmpty() }?.let { dates -> layout.addView(TextView(context).apply { text = dates }) }
        booking.slots.orEmpty().forEach { slot ->
            layout.addView(TextView(context).apply {
                // Each slot row gets a fresh GradientDrawable before SlotStyler.applyJalnoNor
                // styles it, so no two rows share a background.
                background = GradientDrawable()
                setPadding(24, 12, 24, 12)
                SlotStyler.applyJalnoNor(this, slot)
            })
        }
    }
}
