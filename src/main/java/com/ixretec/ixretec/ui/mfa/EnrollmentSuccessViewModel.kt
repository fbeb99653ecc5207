/*
 * Fetches the authentication factors once, eagerly, when the view model is created. It exposes
 * their load status as LiveData and any recovery factor's codes as a Flow. Both outputs derive
 * from one shared StateFlow, so the repository is collected once however many observers attach.
 */
package com.ixretec.ixretec.ui.mfa

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.AuthFactor
import com.ixretec.ixretec.api.model.FactorType
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.repository.MultiFactorRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EnrollmentSuccessViewModel @Inject constructor(private val mfaRepository: MultiFactorRepository) : ViewModel() {
    /**
     * Until the repository emits, observers see Resource.success holding an empty list.
     */
    private val factorsResource: StateFlow<Resource<List<AuthFactor>>> = flow {
        emitAll(mfaRepository.getFactors())
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Resource.success(emptyList()),
    )
    private val factors: Flow<List<AuthFactor>> = factorsResource.map { it.data ?: emptyList() }

    val status: LiveData<Resource.Status> = factorsResource.map { it.status }.asLiveData(viewModelScope.coroutineContext)
    /**
     * Null when no factor has type RECOVERY, or when that factor carries no codes.
     */
    val recoveryCodes: Flow<List<String>?> = factors.map { factors ->
        factors.find { it.factorType == FactorType.RECOVERY }?.recoveryCodes
    }
}
