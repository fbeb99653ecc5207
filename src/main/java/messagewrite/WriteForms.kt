package messagewrite

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.message_write.MessageWriteFragment
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.Validator.ValidationListener
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import dagger.hilt.android.AndroidEntryPoint
import databinding.MessageWriteTextBinding

/**
 * The legacy form of a message type (MessageWriteFragment.Factory picks the type's class): a title, which
 * is required, and the message, which a shared text fills in; MessageWriteFragment adds the common part.
 */
abstract class TextWriteFragment : MessageWriteFragment<MessageWriteTextBinding>(R.layout.message_write_text) {
    // The validator's rule: read by Saripaar from this annotated field.
    @field:NotEmpty
    lateinit var titleField: EditText

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MessageWriteTextBinding.inflate(inflater, container).also { titleField = it.title }

    override val contentBinding get() = binding.form
    override val summaryBinding get() = binding.summary

    /** Validates the form at once; the listener hears the result. */
    override fun registerValidationListener(listener: ValidationListener) =
        Validator(this).run {
            setValidationListener(listener)
            validate()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) binding.content.setText(requireArguments().getBundle("shareFile")?.getString(Intent.EXTRA_TEXT))
    }

    override fun applyToMessage() {
        super.applyToMessage()
        message.title = binding.title.text.toString()
        message.content = binding.content.text.toString()
    }
}

@AndroidEntryPoint(TextWriteFragment::class)
class GeneralWriteFragment : Hilt_GeneralWriteFragment()

@AndroidEntryPoint(TextWriteFragment::class)
class EventWriteFragment : Hilt_EventWriteFragment()

@AndroidEntryPoint(TextWriteFragment::class)
class QuestionWriteFragment : Hilt_QuestionWriteFragment()

@AndroidEntryPoint(TextWriteFragment::class)
class DynamicSupplyWriteFragment : Hilt_DynamicSupplyWriteFragment()

@AndroidEntryPoint(TextWriteFragment::class)
class IssueWriteFragment : Hilt_IssueWriteFragment()
