/*
 * Starts creating a TOTP factor eagerly and holds the latest enrollment result in a StateFlow.
 * verifyFactor submits a user's code against that enrollment's id, so it needs enrollment data to
 * be present first.
 */
package com.ixretec.ixretec.ui.mfa

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.AuthFactor
import com.ixretec.ixretec.api.model.AuthFactorEnrollment
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import app.repository.MultiFactorRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MFAEnrollmentViewModel @Inject constructor(
    private val mfaRepository: MultiFactorRepository,
) : ViewModel() {
    val enrollment: StateFlow<Resource<AuthFactorEnrollment?>> = flow {
        emitAll(mfaRepository.createTOTPFactor())
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Resource.success(null),
    )

    /**
     * Each call builds a new flow, so each returned LiveData runs its own verification once
     * observed.
     */
    fun verifyFactor(code: String): LiveData<Resource<AuthFactor>> {
        return flow {
            // The id is read from the latest enrollment value when the LiveData starts collecting,
            // not when verifyFactor is called.
            val id = enrollment.value.data!!.id
            emitAll(mfaRepository.verifyAuthFactor(id, code))
        }.asLiveData(viewModelScope.coroutineContext)
    }
}
