package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.SlotSelectionRowAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * A row of the slot picker: a header or a slot, by the JSON field "row_type" (see
 * SlotSelectionRowAdapter).
 */
@JsonAdapter(SlotSelectionRowAdapter::class)
abstract class BookingSlotSelectionRow
