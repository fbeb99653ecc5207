package com.ixretec.ixretec.ui.surveys

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.MessageRepository
import app.repository.SurveyRepository
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveySubmissionRequest
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** A survey message (the messageId argument), fetched anew with its questions; its answers sent, its results. */
@HiltViewModel
class SurveyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    messageRepository: MessageRepository,
    private val surveyRepository: SurveyRepository,
    private val transformer: CompleteMessageTransformer,
) : ViewModel() {
    val message = messageRepository.getCompleteMessage(savedStateHandle.get<String>("messageId")!!, true)

    fun submit(message: CompleteMessage, answers: List<SurveyAnswer>) =
        surveyRepository.submitSurvey(transformer.fromCompleteMessage(message), SurveySubmissionRequest(answers))

    /** The answers given to each question of the survey, fetched anew. */
    fun results(message: CompleteMessage) = surveyRepository.loadQuestionSubmissions(
        transformer.fromCompleteMessage(message), message.survey?.questions.orEmpty().mapNotNull { it.id }, true,
    )
}
