package com.ixretec.ixretec.db

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.RowAnswer
import java.util.Date

/**
 * A stored answer to a question together with the date, company and account of its submission.
 */
data class QuestionSubmissions(
    val id: String?,
    val createdAt: Date,
    val questionId: String?,
    val open_answer: String?,
    val multi_answer: List<Int>?,
    val rating_answer: List<RowAnswer>?,
    val single_answer: Int?,
    val upload_answer: List<File>?,
    val other_answer: String?,
    val company: Company,
    val account: Account,
)
