/*
 * Shows a calendar event list. The toolbar and window insets are set up first. Then the view model
 * gets a time window running from the start of last month to one year ahead. Last, the Compose
 * list is drawn, and tapping an item opens its message with a calendar origin. The range is sent
 * on every view creation, and firstLoad tells the view model whether there was saved state.
 */
package com.ixretec.ixretec.ui.events

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.compose.AppTheme as IxretecTheme
import app.nav.navigateToDirections
import app.navigation.DefaultNavOptions
import com.ixretec.ixretec.R
import com.ixretec.ixretec.databinding.FragmentSectionCalendarBinding
import com.ixretec.ixretec.featureflag.Flag
import com.ixretec.ixretec.ui.messages.ActionJournalDirections
import com.ixretec.ixretec.ui.messages.MessageFragment
import dagger.hilt.android.AndroidEntryPoint
import eventlist.EventListContent
import dev.chrisbanes.insetter.applyInsetter
import featureflag.FeatureFlag
import extensions.setupToolbar
import extensions.viewBinding
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class EventListFragment : StorebanQuery(R.layout.fragment_section_calendar) {
    val binding: FragmentSectionCalendarBinding by viewBinding(FragmentSectionCalendarBinding::bind)
    private val viewModel: EventListViewModel by viewModels()

    @Inject
    lateinit var featureFlag: FeatureFlag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation is enabled only when the Homescreen flag evaluates true.
        setupToolbar(
            toolbar = binding.toolbarLayout.toolbar,
            hasNavigationEnabled = featureFlag.evaluate(Flag.Homescreen)
        )

        // Pads the root by the status and navigation bar insets on all sides, so content stays
        // clear of the system bars.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(horizontal = true, vertical = true)
            }
        }

        // Range start is 04:00:00 local time on day 1 of the previous month. For example, 15 March
        // becomes 1 February 04:00:00. Setting day 1 before going back a month keeps the result on
        // the first.
        val startC = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 4)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            add(Calendar.MONTH, -1)
        }

        // Range end is the current moment plus one year.
        val endC = Calendar.getInstance().apply {
            add(Calendar.YEAR, 1)
        }

        // Integer division by 1000 turns both bounds from milliseconds into whole epoch seconds.
        viewModel.setRange(
            CalendarRange(
                firstLoad = savedInstanceState == null,
                startSeconds = startC.timeInMillis / 1000,
                endSeconds = endC.timeInMillis / 1000
            )
        )

        binding.composeView.setContent {
            IxretecTheme {
                // The click callback gets the tapped item and opens the message with that item's
                // id.
                EventListContent(viewModel) {
                    navigateToDirections(
                        ActionJournalDirections.toMessage(
                            messageId = it.id,
                            origin = MessageFragment.Origin.CALENDAR,
                        ),
                        DefaultNavOptions.create(),
                    )
                }
            }
        }
    }
}
