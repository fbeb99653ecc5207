/*
 * Shows the events from the view model's flow as a scrolling list. collectAsState starts at null,
 * so before the first emission the list is empty and no empty message appears. Once a resource
 * arrives, its data, or an empty list, fills the LazyColumn. Each row shows the start in the
 * device's time zone as a medium date with a short time.
 */
package eventlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.events.EventListViewModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The calendar's list: each event's title, start and place; a tap hands the event to onClick. */
@Composable
fun EventListContent(viewModel: EventListViewModel, onClick: (Event) -> Unit) {
    val resource = viewModel.events.collectAsState(null).value
    // Remembered so the localized formatter is built once, not on every recomposition.
    val format = remember { DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT) }
    val events = resource?.data.orEmpty()
    // The empty text appears only once a resource has arrived, is not LOADING and holds no events;
    // null data counts as empty.
    if (events.isEmpty() && resource != null && resource.status != Resource.Status.LOADING) {
        Text(stringResource(R.string.events_empty), Modifier.padding(16.dp))
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // Keyed by id so rows keep their state across updates; two events with the same id make
        // LazyColumn throw.
        items(events, key = { it.id }) { event ->
            Column(Modifier.fillMaxWidth().clickable { onClick(event) }.padding(16.dp)) {
                Text(event.title.orEmpty(), style = MaterialTheme.typography.subtitle1)
                // A null start is left out. A start at 09:30 UTC shows as 11:30 on a device at
                // UTC+2.
                val start = event.startDateTime?.atZoneSameInstant(ZoneId.systemDefault())?.format(format)
                // Start and place give "start · place"; with only one of them it stands alone, and
                // with neither the line is empty.
                Text(listOfNotNull(start, event.place).joinToString(" · "), style = MaterialTheme.typography.body2)
            }
            Divider()
        }
    }
}
