package jalnonor

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.BookableSlot
import com.ixretec.ixretec.util.DimensionUtils

object SlotStyler {
  /**
   * Shows the slot's period and colors the background and text by whether the slot can be booked.
   *
   * @param view is the view that displays the slot.
   * @param slot is the slot to display.
   */
  fun applyJalnoNor(view: TextView, slot: BookableSlot) {
    view.text = slot.period.nameShort
    // Drawable state attribute picked by whether the slot can be booked
    val activatedState = intArrayOf(if (slot.canBook) R.attr.state_slot_bookable else R.attr.state_slot_unavailable)
    // The !! makes a missing state list throw at once instead of leaving the colors unset.
    val textColorList = ContextCompat.getColorStateList(view.context, R.color.selector_slot_button_text_color)!!
    // The background must be a GradientDrawable; any other drawable makes the cast below throw
    // ClassCastException.
    val colorList = ContextCompat.getColorStateList(view.context, R.color.selector_slot_button_background_color)!!

    (view.background as GradientDrawable).setColor(
      colorList.getColorForState(activatedState, DimensionUtils.getColorFromAttr(view.context, R.attr.availableSlotState)),
    )
    // The second argument is the color used when no entry in the list matches activatedState.
    view.setTextColor(
      textColorList.getColorForState(activatedState, DimensionUtils.getColorFromAttr(view.context, R.attr.availableSlotStateText)),
    )
  }
}
