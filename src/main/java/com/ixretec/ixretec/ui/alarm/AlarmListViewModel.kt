package com.ixretec.ixretec.ui.alarm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The alarm chats. update(true) and refresh() fetch them anew; update(false) shows what is stored
 * (fetching only when nothing is).
 */
@HiltViewModel
class AlarmListViewModel @Inject constructor(private val repo: ChatRepository) : ViewModel() {
    private val reload = MutableLiveData<Boolean>()

    val list = reload.switchMap { repo.getChannels(it) }

    fun update(reload: Boolean) {
        this.reload.value = reload
    }

    fun refresh() {
        reload.value = true
    }
}
