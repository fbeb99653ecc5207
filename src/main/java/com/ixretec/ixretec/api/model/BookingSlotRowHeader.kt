package com.ixretec.ixretec.api.model

/**
 * A header row of the slot picker.
 */
class BookingSlotRowHeader : BookingSlotSelectionRow()
