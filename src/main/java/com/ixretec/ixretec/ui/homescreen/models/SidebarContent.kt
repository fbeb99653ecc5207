/*
 * Sidebar components plus the screen sizes listed under is_visible, mapped from JSON by Gson.
 */
package com.ixretec.ixretec.ui.homescreen.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SidebarContent(
    val items: List<Component>,


    @SerializedName("is_visible")
    val isVisible: List<ScreenSize>
) : Serializable
