/*
 * Shows one store ban in Compose. The ban id from the fragment's arguments goes to the injected
 * StorebanRepository, and the returned LiveData is observed so the screen redraws on each
 * emission. Nothing is drawn until the resource carries data.
 */
package com.ixretec.ixretec.ui.storeban

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.compose.AppTheme
import app.repository.StorebanRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** A store ban (StorebanDetailFragmentArgs): the person, the kind, where and until when, and what happened. */
@AndroidEntryPoint(Fragment::class)
class StorebanDetailFragment : Hilt_StorebanDetailFragment() {
    /**
     * Hilt sets this by field injection before onCreateView runs.
     */
    @Inject
    lateinit var repository: StorebanRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition together with the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val args = StorebanDetailFragmentArgs(requireArguments().getString("id")!!)
            // Uses the date format from the device's settings, created once per view.
            val dates = DateFormat.getDateFormat(requireContext())
            setContent {
                AppTheme {
                    // remember keeps the same LiveData across recompositions, so getBan runs once
                    // per composition rather than on every redraw.
                    val ban by remember { repository.getBan(args.id, true) }.observeAsState()
                    ban?.data?.let {
                        Column(Modifier.fillMaxSize().padding(16.dp)) {
                            // Missing name parts are left out, and the rest are joined with a
                            // space.
                            Text(listOfNotNull(it.person.givenName, it.person.surname).joinToString(" "), style = MaterialTheme.typography.h6)
                            // Each label falls back to a raw value: the ban type's label() for the
                            // type, and category for the category. Whichever values remain are
                            // joined with a middle dot.
                            Text(listOfNotNull(it.banTypeLabel ?: it.banType?.label(), it.categoryLabel ?: it.category).joinToString(" · "))
                            Text(it.bannedAtCompany.name.orEmpty())
                            // Shows the start date and the end date in the device's date format.
                            Text(dates.format(it.date) + " – " + dates.format(it.endDate))
                            // A ban without content shows empty text, set off by top padding.
                            Text(it.content.orEmpty(), Modifier.padding(top = 16.dp))
                        }
                    }
                }
            }
        }
}
