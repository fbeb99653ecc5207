/*
 * Builds the screen for sending a new request-form submission in code, and sends it through
 * NewFormViewModel. The service note and the list of forms come from a RequestFormsViewModel
 * scoped to the my_form_history back-stack entry, so that screen and this one share it. The
 * fragment's own view model only posts the submission. On send, the checked radio button's tag
 * gives the form id, and a blank request shows the required notice and stops. The send button
 * stays disabled until a result arrives: success pops back to my_form_history, and any other
 * status enables the button again.
 */
package com.ixretec.ixretec.ui.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.repository.RequestFormsRepository
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.CreateRequestSubmission
import com.ixretec.ixretec.api.model.OpenSurveyAnswer
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.parseHtml
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Sends a new submission of a request form. */
@HiltViewModel
class NewFormViewModel @Inject constructor(private val repo: RequestFormsRepository) : ViewModel() {
    /**
     * The liveData block runs once it is observed and emits one value: the repository's result.
     * Each call makes a new LiveData, so each tap on send starts its own request.
     */
    fun submit(formId: String, request: String): LiveData<Resource<RequestSubmission>> = liveData {
        // The request text becomes a single open answer, so the submission carries a one-element
        // answer list.
        val answer = OpenSurveyAnswer().apply { answerType = SurveyAnswer.AnswerTypeEnum.OPEN; answer = request }
        emit(repo.createSubmission(formId, CreateRequestSubmission(listOf(answer))))
    }
}

/**
 * A new submission: the service's note, its forms to choose from, and the request itself, which must be
 * filled in; once sent, back to the account's submissions, where it is listed.
 */
@AndroidEntryPoint(Fragment::class)
class NewFormFragment : Hilt_NewFormFragment() {
    /**
     * This is lazy because findNavController needs the fragment attached to a view.
     * getBackStackEntry throws if my_form_history is not on the back stack.
     */
    private val entry by lazy { findNavController().getBackStackEntry(R.id.my_form_history) }
    /**
     * The store, the extras and the factory all come from that entry. The view model therefore
     * lives as long as that destination and is shared with it, and HiltViewModelFactory lets Hilt
     * build it.
     */
    private val formsViewModel: RequestFormsViewModel by createViewModelLazy(
        viewModelClass = RequestFormsViewModel::class,
        storeProducer = { entry.viewModelStore },
        extrasProducer = { entry.defaultViewModelCreationExtras },
        factoryProducer = { HiltViewModelFactory(requireActivity(), entry.defaultViewModelProviderFactory) },
    )
    private val viewModel: NewFormViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val note = TextView(context).apply { setPadding(32, 32, 32, 16) }
        val forms = RadioGroup(context).apply { setPadding(32, 0, 32, 0) }
        val request = EditText(context).apply { setHint(R.string.form_request_hint) }
        // The notice is hidden until a send is attempted with a blank request.
        val required = TextView(context).apply { setText(R.string.form_field_required); isVisible = false }
        val send = Button(context).apply { setText(R.string.form_send) }
        formsViewModel.serviceNote.observe(viewLifecycleOwner) { note.text = parseHtml(it) }
        // The group is filled only once per view, so later emissions neither add duplicate buttons
        // nor reset the user's choice. A null resource or null data adds nothing, which leaves the
        // guard open for the next emission.
        formsViewModel.forms.observe(viewLifecycleOwner) { resource ->
            if (forms.childCount > 0) return@observe
            // Each button gets a generated id so the group can track which one is checked, and
            // carries its form id in the tag for send. The first form is checked, so with forms
            // [A, B], A is preselected.
            resource?.data?.forEachIndexed { i, form ->
                forms.addView(RadioButton(context).apply { id = View.generateViewId(); text = form.name; tag = form.id; isChecked = i == 0 })
            }
        }
        send.setOnClickListener {
            // If no button is checked (for example before the forms arrive), the tap does nothing,
            // not even showing the notice.
            val formId = forms.findViewById<RadioButton>(forms.checkedRadioButtonId)?.tag as String? ?: return@setOnClickListener
            // Visibility is set on every attempt, so filling in the request hides a notice left
            // from an earlier attempt.
            required.isVisible = request.text.isBlank()
            if (required.isVisible) return@setOnClickListener
            // Disabled here so a second tap cannot send again while this submission is pending.
            send.isEnabled = false
            // popBackStack with inclusive false keeps my_form_history and removes everything above
            // it. Any status other than SUCCESS enables the button again, so the user can retry.
            viewModel.submit(formId, request.text.toString()).observe(viewLifecycleOwner) { sent ->
                if (sent.status == Resource.Status.SUCCESS) findNavController().popBackStack(R.id.my_form_history, false)
                else send.isEnabled = true
            }
        }
        // The views stack top to bottom in this order: note, forms, request, notice, button.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(note)
            addView(forms)
            addView(request)
            addView(required)
            addView(send)
        }
    }
}
