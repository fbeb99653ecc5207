/*
 * Builds a survey answer form out of plain Android views once the view model's message carries a
 * survey, then checks and submits it on Send. onCreateView returns a ScrollView wrapping an empty
 * vertical LinearLayout. onViewCreated fills it through build. build pairs each question with its
 * input view and a hidden error label in a Field. send reads answers through answerOf, marks
 * missing required ones, and submits through the view model, opening the results on success or
 * showing an error text otherwise.
 */
package com.ixretec.ixretec.ui.surveys

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.OpenSurveyAnswer
import com.ixretec.ixretec.api.model.OpenSurveyQuestion
import com.ixretec.ixretec.api.model.SingleChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.SingleChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.ActionJournalDirections
import com.ixretec.ixretec.util.parseHtml
import dagger.hilt.android.AndroidEntryPoint

/**
 * Answering a survey message (to_survey_answer_form): a field for each open question, the options of each
 * single-choice one; Send sends the answers, unless a required question has none, and opens the results.
 */
@AndroidEntryPoint(Fragment::class)
class SurveyAnswerFormFragment : Hilt_SurveyAnswerFormFragment() {
    private val viewModel: SurveyViewModel by viewModels()
    /**
     * True while a submission is pending; it is cleared on error and whenever a new view is
     * created.
     */
    private var sending = false

    /**
     * input is null for questions that are neither single-choice nor open; such a field never
     * gives an answer and never shows its error.
     */
    private class Field(val question: SurveyQuestion, val input: View?, val error: TextView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(requireContext()).apply {
            /**
             * setPadding takes pixels, not dp.
             */
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment can outlive its view on the back stack, so a recreated view starts without
        // a pending submission.
        sending = false
        // Depends on the exact hierarchy built in onCreateView: a ScrollView whose first child is
        // the form.
        val form = (view as ScrollView).getChildAt(0) as LinearLayout
        viewModel.message.observe(viewLifecycleOwner) { resource ->
            val message = resource.data
            // The childCount check builds the form only once per view. Later emissions of the
            // message leave the form and any typed answers as they are.
            if (message?.survey != null && form.childCount == 0) build(form, message)
        }
    }

    private fun build(form: LinearLayout, message: CompleteMessage) {
        val context = form.context
        form.addView(TextView(context).apply { text = parseHtml(message.title); textSize = 20f })
        // The !! holds because build is only called when survey is non-null. With no questions the
        // form has just the title and Send.
        val fields = message.survey!!.questions.orEmpty().map { question ->
            form.addView(TextView(context).apply { text = if (question.isRequired) "${question.title} *" else question.title })
            val input = when (question) {
                is SingleChoiceSurveyQuestion -> RadioGroup(context).apply {
                    // Each radio button gets a distinct generated id, which RadioGroup needs to
                    // keep only one option checked.
                    question.options.forEach { option -> addView(RadioButton(context).apply { id = View.generateViewId(); text = option }) }
                }
                is OpenSurveyQuestion -> EditText(context)
                else -> null
            }
            input?.let(form::addView)
            // Starts hidden; send shows it when a required answer is missing.
            val error = TextView(context).apply { setText(R.string.form_field_required); setTextColor(Color.RED); visibility = View.GONE }
            form.addView(error)
            Field(question, input, error)
        }
        val status = TextView(context).apply { setTextColor(Color.RED) }
        form.addView(Button(context).apply {
            setText(R.string.send)
            // The listener captures this build's fields, so Send always reads the views created
            // here.
            setOnClickListener { send(message, fields, status) }
        })
        form.addView(status)
    }

    private fun send(message: CompleteMessage, fields: List<Field>, status: TextView) {
        // mapNotNull keeps only given answers for submission, while setting each field's error
        // visibility along the way.
        val answers = fields.mapNotNull { field ->
            val answer = answerOf(field)
            // Example: a required open question holding only spaces trims to empty, answerOf
            // returns null, and its error shows.
            field.error.visibility = if (answer == null && field.question.isRequired && field.input != null) View.VISIBLE else View.GONE
            answer
        }
        // Every field is checked before this return, so all missing required answers are marked at
        // once.
        if (fields.any { it.error.visibility == View.VISIBLE }) return
        // This sits after validation, so missing answers are still marked while a submission is
        // pending.
        if (sending) return
        sending = true
        viewModel.submit(message, answers).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Popping the form inclusively means Back from the results skips the submitted
                // form.
                Resource.Status.SUCCESS -> findNavController().navigate(
                    ActionJournalDirections.toSurveyResults(message.id),
                    navOptions { popUpTo(R.id.surveyAnswerFormFragment) { inclusive = true } },
                )
                Resource.Status.ERROR -> {
                    sending = false
                    // Falls back from the resource's message, to the error body's message, to a
                    // generic string.
                    status.text = resource.message ?: resource.error?.errorBody?.message ?: getString(R.string.error_loading)
                }
                // A new attempt clears the previous error text.
                Resource.Status.LOADING -> status.text = ""
            }
        }
    }

    private fun answerOf(field: Field): SurveyAnswer? {
        val answer = when (val input = field.input) {
            is RadioGroup -> (0 until input.childCount).firstOrNull { (input.getChildAt(it) as RadioButton).isChecked }
                ?.let { SingleChoiceSurveyAnswer().apply { answer = it; answerType = SurveyAnswer.AnswerTypeEnum.SINGLE_CHOICE } }
            is EditText -> input.text.toString().trim().takeIf { it.isNotEmpty() }
                ?.let { OpenSurveyAnswer().apply { answer = it; answerType = SurveyAnswer.AnswerTypeEnum.OPEN } }
            else -> null
        }
        // Every answer is stamped with its question's id and type before being returned.
        return answer?.apply { questionId = field.question.id; questionType = field.question.questionType }
    }
}
