/*
 * Three bindings for a message-writing form. MessageWriteTextBinding inflates the whole layout
 * and, while it is being constructed, binds the summary part and the form part from their child
 * views using the other two classes. Every view is looked up eagerly in a constructor argument or
 * a property initializer.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.ixretec.ixretec.R
import com.ixretec.ixretec.view.channels.MessageWriteSummaryLine

/** View binding of layout/message_write_summary.xml, the legacy form's summary line. */
class MessageWriteSummaryBinding private constructor(private val rootView: View, val summaryLine: MessageWriteSummaryLine) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Looks up summary_line under the given root. The root is kept as a plain View, so any
         * root type is accepted.
         */
        fun bind(root: View) = MessageWriteSummaryBinding(root, root.findViewById(R.id.summary_line))
    }
}

/** View binding of layout/message_write_form.xml, the legacy form's notice, picker and settings. */
class MessageWriteFormBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * These initializers run in declaration order when the constructor runs, so every lookup
     * happens at bind time rather than on first access.
     */
    val notice: TextView = rootView.findViewById(R.id.notice)
    val settingsButton: Button = rootView.findViewById(R.id.settings_button)
    val settingSilent: SwitchCompat = rootView.findViewById(R.id.setting_silent)
    val settingDisableReplies: SwitchCompat = rootView.findViewById(R.id.setting_disable_replies)
    val settingsEvents: LinearLayout = rootView.findViewById(R.id.settings_events)
    val settingsSignUpSwitch: SwitchCompat = rootView.findViewById(R.id.settings_sign_up_switch)
    val settingsSignUpEvents: LinearLayout = rootView.findViewById(R.id.settings_sign_up_events)
    val capacityToggle: SwitchCompat = rootView.findViewById(R.id.capacity_toggle)
    val dateTimeToggle: SwitchCompat = rootView.findViewById(R.id.date_time_toggle)
    val textViewCapacity: EditText = rootView.findViewById(R.id.text_view_capacity)
    val textViewEventDate: EditText = rootView.findViewById(R.id.text_view_event_date)
    val textViewEventTime: EditText = rootView.findViewById(R.id.text_view_event_time)

    override fun getRoot() = rootView

    companion object {
        /**
         * The cast requires the form part's root to be a LinearLayout.
         */
        fun bind(root: View) = MessageWriteFormBinding(root as LinearLayout)
    }
}

/** View binding of layout/message_write_text.xml, a legacy message type's form. */
class MessageWriteTextBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The summary and the form are bound from the child views with ids summary and form, so their
     * own lookups search only inside those parts.
     */
    val summary = MessageWriteSummaryBinding.bind(rootView.findViewById(R.id.summary))
    val title: EditText = rootView.findViewById(R.id.title)
    val content: EditText = rootView.findViewById(R.id.content)
    val form = MessageWriteFormBinding.bind(rootView.findViewById(R.id.form))

    override fun getRoot() = rootView

    companion object {
        /**
         * The parent only supplies layout params. The view is never attached here, so the caller
         * adds getRoot() to a parent itself.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            MessageWriteTextBinding(inflater.inflate(R.layout.message_write_text, parent, false))
    }
}
