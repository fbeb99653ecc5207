/*
 * Spinner adapter that puts a hint value ahead of the data, so position 0 is the hint and data
 * item i sits at position i+1. Both the collapsed and dropdown views inflate a fresh TextView on
 * each call, label it through dataToString, and style position 0 with the theme's hint color and a
 * trailing " *".
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.R

open class HintArrayAdapter<T>(
    context: Context,
    data: List<T>,
    private val hint: T,
    private val dataToString: (T) -> String,
    @LayoutRes private val selectedItemView: Int = R.layout.simple_spinner_item
) : ArrayAdapter<T>(context, R.layout.simple_spinner_dropdown) {

    /**
     * Holds the hint plus data; the base ArrayAdapter gets no list, so every override reads this
     * instead.
     */
    private var items: List<T>

    init {
        items = listOf(hint) + data
    }

    override fun getDropDownView(position: Int, itemView: View?, parent: ViewGroup): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // itemView is ignored, so no view is recycled.
        val textView = inflater.inflate(R.layout.simple_spinner_dropdown, parent, false) as TextView
        textView.text = dataToString(items[position])
        // The first item is the hint: shown in the hint color and marked with " *".
        if (position == 0) {
            val textColor = TypedValue()
            val textColorAttribute = context.obtainStyledAttributes(
                textColor.data,
                intArrayOf(android.R.attr.textColorHint)
            )
            // Falls back to color 0, fully transparent, if no hint color resolves; recycle returns
            // the array to the pool.
            textView.setTextColor(textColorAttribute.getColor(0, 0))
            textColorAttribute.recycle()
            textView.text = textView.text.toString() + " *"
        }
        return textView
    }

    override fun getItem(position: Int): T? {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        val item = items[position]

        // Null items get id -1; others use hashCode, so equal items share an id.
        return item?.hashCode()?.toLong() ?: -1
    }

    /**
     * Returns -1 for an item not in the list; an item equal to the hint reports 0.
     */
    override fun getPosition(item: T): Int {
        return items.indexOf(item)
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Never empty, since the hint is present even with no data.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getView(position: Int, itemView: View?, parent: ViewGroup): View {

        val textView = View.inflate(context, selectedItemView, null) as TextView
        textView.text = dataToString(items[position])

        // The first item is the hint: shown in the hint color and marked with " *".
        if (position == 0) {
            val textColor = TypedValue()
            val textColorAttribute = context.obtainStyledAttributes(
                textColor.data,
                intArrayOf(android.R.attr.textColorHint)
            )
            textView.setTextColor(textColorAttribute.getColor(0, 0))
            textColorAttribute.recycle()
            textView.text = textView.text.toString() + " *"
        }

        return textView
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return false
    }
}
