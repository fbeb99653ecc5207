/*
 * The row_type value "slot" maps to BookingSlotRowSlot, and any other value, including a missing
 * field, maps to BookingSlotRowHeader.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.BookingSlotRowHeader
import com.ixretec.ixretec.api.model.BookingSlotSelectionRow

class SlotSelectionRowAdapter : PolyTypeAdapter<BookingSlotSelectionRow>(
    "row_type",
    fallback = BookingSlotRowHeader::class.java,
    createClass = { type -> if (type == "slot") "BookingSlotRowSlot" else "BookingSlotRowHeader" },
)
