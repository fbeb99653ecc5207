package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.ui.homescreen.models.Page

/**
 * The server-driven home screen of the community communityId, as stored.
 */
data class CommunityHomeScreen(
    val communityId: String,
    val layout: Page,
)
