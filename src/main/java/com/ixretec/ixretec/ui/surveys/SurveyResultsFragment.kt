/*
 * Shows a survey message's results in plain views. It waits until the message carries a survey,
 * then asks once for the submitted answers and redraws the whole list on every emission of those
 * results. show counts how often each option was chosen for single-choice questions and lists the
 * open answers for the others.
 */
package com.ixretec.ixretec.ui.surveys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.SingleChoiceSurveyQuestion
import com.ixretec.ixretec.db.QuestionSubmissions
import com.ixretec.ixretec.util.parseHtml
import dagger.hilt.android.AndroidEntryPoint

/**
 * A survey's results (to_survey_results): under each question, how often each option was chosen, or the
 * open answers given.
 */
@AndroidEntryPoint(Fragment::class)
class SurveyResultsFragment : Hilt_SurveyResultsFragment() {
    private val viewModel: SurveyViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(requireContext()).apply {
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = (view as ScrollView).getChildAt(0) as LinearLayout
        // Local to this view, so results are requested once per view even though the message
        // LiveData may emit again.
        var loading = false
        viewModel.message.observe(viewLifecycleOwner) { resource ->
            val message = resource.data
            if (message?.survey == null || loading) return@observe
            loading = true
            // Missing data is treated as no answers, so each option shows a count of 0.
            viewModel.results(message).observe(viewLifecycleOwner) { show(list, message, it.data.orEmpty()) }
        }
    }

    private fun show(list: LinearLayout, message: CompleteMessage, answers: List<QuestionSubmissions>) {
        val context = list.context
        // Each emission redraws from scratch rather than appending to the previous list.
        list.removeAllViews()
        list.addView(TextView(context).apply { text = parseHtml(message.title); textSize = 20f })
        message.survey!!.questions.orEmpty().forEach { question ->
            list.addView(TextView(context).apply { text = question.title; textSize = 16f; setPadding(0, 32, 0, 8) })
            val given = answers.filter { it.questionId == question.id }
            val lines = if (question is SingleChoiceSurveyQuestion) {
                // single_answer holds the option's index, as the answer form sends it. Example:
                // options A and B with answers 1, 1 and 0 give A one and B two.
                question.options.mapIndexed { i, option -> getString(R.string.survey_results_count, option, given.count { it.single_answer == i }) }
            } else {
                // Only non-null open answers are listed, one line each; a question without any
                // gets no lines.
                given.mapNotNull { it.open_answer }
            }
            lines.forEach { line -> list.addView(TextView(context).apply { text = line }) }
        }
    }
}
