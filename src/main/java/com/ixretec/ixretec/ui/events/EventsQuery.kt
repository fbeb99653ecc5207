package com.ixretec.ixretec.ui.events

/**
 * One page of a community's events to load: page is 1-based, and a refresh replaces the cached
 * events instead of adding to them.
 */
data class EventsQuery(val page: Int, val pageSize: Int, val isRefresh: Boolean)
