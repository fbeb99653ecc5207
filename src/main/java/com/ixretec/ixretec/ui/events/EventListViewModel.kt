package com.ixretec.ixretec.ui.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.repository.AccountRepository
import app.repository.EventRepository
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The calendar's window: events starting from startSeconds up to endSeconds (epoch seconds); a first
 * load fetches the events again instead of showing the stored ones.
 */
data class CalendarRange(val firstLoad: Boolean, val startSeconds: Long, val endSeconds: Long)

/** The calendar: the active community's events that start within the range, soonest first. */
@HiltViewModel
class EventListViewModel @Inject constructor(
    accountRepository: AccountRepository,
    private val eventRepository: EventRepository,
) : ViewModel() {
    private val range = MutableStateFlow<CalendarRange?>(null)

    val events: Flow<Resource<List<Event>>> =
        combine(accountRepository.communityFlow().filterNotNull(), range.filterNotNull(), ::Pair)
            .flatMapLatest { (community, range) ->
                eventRepository.getEvents(community.id, EventsQuery(1, PAGE_SIZE, range.firstLoad)).asFlow()
                    .map { resource ->
                        resource.copy(data = resource.data
                            ?.filter { it.startDateTime?.toEpochSecond() in range.startSeconds..range.endSeconds }
                            ?.sortedBy { it.startDateTime })
                    }
            }

    fun setRange(range: CalendarRange) {
        this.range.value = range
    }

    private companion object {
        const val PAGE_SIZE = 100
    }
}
