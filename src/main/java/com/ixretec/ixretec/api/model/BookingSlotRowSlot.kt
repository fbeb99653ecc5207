package com.ixretec.ixretec.api.model

/**
 * A slot row of the slot picker.
 */
class BookingSlotRowSlot : BookingSlotSelectionRow()
