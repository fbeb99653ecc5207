/*
 * Models the home screen states. Every state carries a chat state, error states add an optional
 * error resource, and the loading and loaded states share a content page.
 */
package com.ixretec.ixretec.ui.homescreen

import com.ixretec.ixretec.ui.homescreen.models.Page

sealed interface HomeScreenState {
    val chatState: ChatState

    sealed interface ErrorStateBase : HomeScreenState {
        val homeScreen: Page
        /**
         * Nullable, so an error state can carry no resource.
         */
        val errorResource: Int?
    }

    sealed interface ContentState : HomeScreenState {
        val homeScreen: Page
    }

    data class Error(
        override val errorResource: Int?,
        override val homeScreen: Page,
        override val chatState: ChatState
    ) : ErrorStateBase

    data class Loading(override val homeScreen: Page, override val chatState: ChatState) :
        ContentState

    data class Loaded(override val homeScreen: Page,  override val chatState: ChatState) : ContentState
}
