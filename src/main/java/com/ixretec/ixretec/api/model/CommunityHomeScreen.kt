package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixretec.ixretec.ui.homescreen.models.Page

/**
 * The server-driven home screen of the community communityId, as stored.
 */
@Entity(tableName = "community_home_screen")
data class CommunityHomeScreen(
    @PrimaryKey val communityId: String,
    val layout: Page,
)
