package com.ixretec.ixretec.ui.services

/** A service picked for its details; force loads it again even when it is stored. */
data class ServiceEvent(val serviceId: String, val communityId: String, val force: Boolean)

/** The community whose services to load; reload fetches them again. */
data class CommunityKey(val id: String, val reload: Boolean)
