package com.ixretec.ixretec.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.NotificationsRepository
import app.repository.SignupRepository
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The notifications screen's data: the account's notifications and the open signup requests of its
 * community. Setting loading asks for both from the server; the poll (startPolling) fetches them at its
 * next tick and clears loading.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val signupRepository: SignupRepository,
    accountRepository: AccountRepository,
) : ViewModel() {
    private val fetches = MutableLiveData<Boolean>()

    private val communityIds = accountRepository.getActiveEnvironment()
        .map { it?.environment?.communityId }
        .filterNotNull()
        .distinctUntilChanged()
        .asLiveData(viewModelScope.coroutineContext)

    private val notifications = fetches.switchMap { notificationsRepository.loadNotifications(it) }

    private val signupRequests = fetches.switchMap { reload ->
        communityIds.switchMap { signupRepository.loadOpenSignupRequests(it, reload) }
    }

    private var polling: Job? = null

    var loading = false

    /** Set while the notification settings are open in the browser: coming back reloads. */
    var refreshing = false

    fun notifications(): LiveData<Resource<List<Notification>>> = notifications

    fun messages(): LiveData<Resource<List<SignupRequest>>> = signupRequests

    /** Checks for loading now and then every intervalMillis, for as long as the view model lives. */
    fun startPolling(intervalMillis: Long) {
        polling?.cancel()
        polling = viewModelScope.launch {
            while (true) {
                if (loading) {
                    loading = false
                    fetches.value = true
                }
                delay(intervalMillis)
            }
        }
    }
}
