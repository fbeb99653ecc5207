/*
 * Holds one home screen page as Gson reads it, a main content part and a sidebar content part.
 */
package com.ixretec.ixretec.ui.homescreen.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("main_content")
    val mainContent: MainContent,

    @SerializedName("sidebar_content")
    val sidebarContent: SidebarContent
) : Serializable
