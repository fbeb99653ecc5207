/*
 * Defines the issue form's three steps for MultiStepFormLayout. IssueStepAdapter maps each
 * position to a title and a step fragment. Every step is an IssueStep that reads and writes an
 * IssueWriteViewModel owned by its parent fragment, so all steps share one form state. The
 * category step offers only categories without children and requires one to be chosen. The details
 * step requires a non-blank description and adds picked images, while the contact step keeps the
 * phone and always passes.
 */
package com.ixretec.ixretec.ui.issuereporting.write

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.form.MultiStepFormLayout

/** The issue form's three steps: the category, the details (description, attachments) and the contact. */
class IssueStepAdapter(fm: FragmentManager, private val context: Context) : MultiStepFormLayout.StepAdapter(fm) {
    /**
     * Positions run 0 to 2. In both when expressions, any position of 2 or more falls to the
     * contact step.
     */
    override val count = 3

    override fun getTitle(position: Int): String = context.getString(
        when (position) {
            0 -> R.string.issue_step_category
            1 -> R.string.issue_step_details
            else -> R.string.issue_step_contact
        }
    )

    override fun createStep(position: Int): Fragment = when (position) {
        0 -> CategoryStep()
        1 -> DetailsStep()
        else -> ContactStep()
    }
}

/** A step of the issue form, on the form's view model. */
abstract class IssueStep(layout: Int) : Fragment(layout), MultiStepFormLayout.Step {
    /**
     * Owned by the parent fragment, so the steps must be children of the fragment holding the
     * form; requireParentFragment throws otherwise.
     */
    protected val viewModel: IssueWriteViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Defaults to true, so a step without an override, such as ContactStep, never blocks the form.
     */
    override fun validate() = true

    /** Shows the value in the field and keeps what is typed there. */
    protected fun bind(field: TextInputLayout, value: androidx.lifecycle.MutableLiveData<String?>) {
        // The field must contain an EditText. The stored value is set before the listener is
        // added, so setting it does not echo back; a null value leaves the field empty, and every
        // later change writes through.
        field.editText!!.setText(value.value)
        field.editText!!.doAfterTextChanged { value.value = it?.toString() }
    }
}

class CategoryStep : IssueStep(R.layout.issue_step_category) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val group = view.findViewById<RadioGroup>(R.id.issue_categories)
        // All buttons are rebuilt on each emission. The checked one is matched by id against
        // viewModel.category, so a reloaded list or a recreated view keeps the choice.
        viewModel.categories.observe(viewLifecycleOwner) { resource ->
            group.removeAllViews()
            // Only categories without children are offered, and null data shows none.
            resource.data.orEmpty().filter { !it.hasChildren }.forEach { category ->
                group.addView(RadioButton(requireContext()).apply {
                    text = category.name
                    isChecked = category.id == viewModel.category.value?.id
                    setOnClickListener { viewModel.category.value = category }
                })
            }
        }
    }

    override fun validate(): Boolean {
        // The error text shows when no category is chosen and is hidden otherwise.
        val chosen = viewModel.category.value != null
        requireView().findViewById<View>(R.id.issue_category_error).visibility = if (chosen) View.GONE else View.VISIBLE
        return chosen
    }
}

class DetailsStep : IssueStep(R.layout.issue_step_details) {
    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires. The picked URIs, an empty list if the user cancels, go to setUris.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { viewModel.setUris(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind(view.findViewById(R.id.description), viewModel.description)
        view.findViewById<Button>(R.id.issue_add_photos).setOnClickListener { pick.launch("image/*") }
        val count = view.findViewById<TextView>(R.id.issue_attachments)
        viewModel.attachmentCount.observe(viewLifecycleOwner) { count.text = getString(R.string.issue_attachments_count, it) }
    }

    override fun validate(): Boolean {
        val field = requireView().findViewById<TextInputLayout>(R.id.description)
        // The error is set or cleared on each call, and validity is read back from it. A
        // description of only spaces gets the required error and returns false.
        field.error = if (viewModel.description.value.isNullOrBlank()) getString(R.string.error_field_required) else null
        return field.error == null
    }
}

class ContactStep : IssueStep(R.layout.issue_step_contact) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind(view.findViewById(R.id.issue_phone), viewModel.phone)
    }
}
