package com.ixretec.ixretec.ui.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.repository.ChatRepository
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Raises alarms. createAlarm loads, then answers the id of the new alarm's chat, or an error when
 * the alarm could not be raised.
 */
@HiltViewModel
class AlarmViewModel @Inject constructor(private val repo: ChatRepository) : ViewModel() {

    fun createAlarm(isTest: Boolean): LiveData<Resource<String>> = liveData {
        emit(Resource.loading())
        val chat = repo.createAlarm(isTest)
        emit(if (chat != null) Resource.success(chat.id) else Resource.error(ApiError(Resource.ErrorType.SERVER_ERROR, null)))
    }
}
