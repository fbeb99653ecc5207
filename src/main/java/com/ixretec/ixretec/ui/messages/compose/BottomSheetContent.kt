/*
 * Two kinds of bottom-sheet content: contacting the organizer or cancelling a registration.
 */
package com.ixretec.ixretec.ui.messages.compose

enum class BottomSheetContent {
    ContactOrganizer,
    CancelRegistration
}
