/*
 * Holds composable content as fields of a singleton object, each built once with
 * composableLambdaInstance so the same instance is shared by every caller. Most fields show one
 * text or icon for a button, banner or top-bar slot. lambda11 to lambda13 draw the registration
 * screen, confirmation and single-action composables with fixed placeholder arguments, and lambda1
 * calls EventRegistrationScreenPreview.
 */
package app.ui.eventregistrations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.compose.NoticeBanner
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.ui.messages.event_registration.EventRegistrationState
import com.ixretec.ixretec.view.NoticeView

/**
 * Class representing the lambdas of the Event Registration composables.
 */
internal object EventRegistrationLambdas {
    val lambda1 = composableLambdaInstance(-995958284, false) @Composable {
        EventRegistrationScreenPreview()
    }

    val lambda2 = composableLambdaInstance(-1923091748, false) @Composable {
        // Padding of 24 dp above and 12 dp below sets the centered warning banner apart from the
        // content around it.
        Box(modifier = Modifier.padding(top = 24.dp, bottom = 12.dp), contentAlignment = Alignment.Center) {
            NoticeBanner(NoticeView.NoticeColor.WARNING) { Text(stringResource(R.string.reach_out_to_your_associated_attorney_to_resubmit_your_registration_)) }
        }
    }

    /**
     * Draws nothing; passing it fills a composable slot that needs content but should stay empty.
     */
    val lambda3 = composableLambdaInstance(1126432262, false) @Composable {}

    /**
     * The "backIcon" string is the content description that accessibility services read for this
     * icon.
     */
    val lambda4 = composableLambdaInstance(1276034951, false) @Composable {
        Icon(
            painterResource(id = R.drawable.ic_arrow_back),
            "backIcon",
        )
    }

    /**
     * Receives a RowScope so it fits row-scoped slots such as button content; the scope itself is
     * not used.
     */
    val lambda5 = composableLambdaInstance(2064376390, false) @Composable { _: RowScope ->
        Text(text = stringResource(R.string.confirmation_btn))
    }

    /**
     * Row-scoped text telling users under 18 that they cannot register for the event.
     */
    val lambda6 = composableLambdaInstance(1732778389, false) @Composable { _: RowScope ->
        Text(text = stringResource(R.string.minimum_age_for_participation_is_18_years_old_you_do_not_qualify_to_register_for_this_event_please_contact_support_for_more_assistance))
    }

    val lambda7 = composableLambdaInstance(-1734231629, false) @Composable {
        Text(text = stringResource(R.string.Okay_1))
    }

    /**
     * Shows the same text as lambda5 but is a separate instance.
     */
    val lambda8 = composableLambdaInstance(-525748660, false) @Composable { _: RowScope ->
        Text(text = stringResource(R.string.confirmation_btn))
    }

    val lambda9 = composableLambdaInstance(1715073144, false) @Composable {
        Text(
            text = stringResource(R.string.register_now),
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    val lambda10 = composableLambdaInstance(-219133255, false) @Composable {
        Text(text = stringResource(R.string.non_lawyer_registration_abbreviation))
    }

    val lambda11 = composableLambdaInstance(-337906377, false) @Composable {
        // Placeholder arguments: an empty Event and EventRegistrationState, a pager starting on
        // page 0 with offset 0 and 3 pages, null and empty-set values, no-op callbacks, and a
        // predicate that always returns true.
        EventRegistrationScreen(
            Event(),
            false,
            EventRegistrationState(),
            rememberPagerState(0, 0.0f) { 3 },
            null,
            emptySet(),
            null,
            {},
            {},
            false,
            { true },
            {}
        )
    }

    val lambda12 = composableLambdaInstance(-990007983, false) @Composable {
        // Both callbacks do nothing, so actions in this rendering have no effect.
        EventRegistrationConfirmation(
            {},
            {},
        )
    }

    val lambda13 = composableLambdaInstance(1927659147, false) @Composable {
        EventRegistrationSingleAction(
            {},
        )
    }
}
