/*
 * Loads the user's authentication factors from the repository into one shared state flow, and
 * derives a status LiveData and the TOTP and recovery factor streams from it, so all observers
 * share one repository collection. It also submits a factor and code as a challenge.
 */
package com.ixretec.ixretec.ui.mfa

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.AuthChallenge
import com.ixretec.ixretec.api.model.AuthFactor
import com.ixretec.ixretec.api.model.FactorType
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.repository.MultiFactorRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MFAViewModel @Inject constructor(
    private val mfaRepository: MultiFactorRepository,
) : ViewModel() {

    /**
     * Eagerly starts collecting when the ViewModel is built, so getFactors is collected once and
     * later subscribers get the latest Resource; until then they see loading with an empty list.
     */
    private val factorsResource: Flow<Resource<List<AuthFactor>?>> = flow {
        emitAll(mfaRepository.getFactors())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading(emptyList()))

    /**
     * Null data becomes an empty list so the filters below never handle null.
     */
    private val factors: Flow<List<AuthFactor>> =
        factorsResource.map { resource -> resource.data ?: emptyList() }

    val status: LiveData<Resource.Status> =
        factorsResource.map { resource -> resource.status }.asLiveData(viewModelScope.coroutineContext)

    // Verified factors, excluding the recovery factor.
    private val verifiedFactors: Flow<List<AuthFactor>> =
        factors
            .map { factors ->
                factors.filter { factor ->
                    factor.factorType != FactorType.RECOVERY && factor.status == AuthFactor.Status.VERIFIED
                }
            }

    val totpFactor: Flow<AuthFactor?> =
        verifiedFactors
            .map { factors -> factors.firstOrNull { factor -> factor.factorType == FactorType.TOTP } }

    /**
     * Unlike totpFactor, any status counts; distinctUntilChanged drops re-emissions where the
     * found factor is equal.
     */
    val recoveryFactor: Flow<AuthFactor?> =
        factors
            .map { factors -> factors.find { factor -> factor.factorType == FactorType.RECOVERY } }
            .distinctUntilChanged()

    fun createChallenge(
        factor: AuthFactor,
        code: String,
    ): LiveData<Resource<AuthChallenge>> = flow {
        // Each call builds a separate flow, so every returned LiveData collects its own repository
        // request while observed.
        emitAll(mfaRepository.createChallenge(factor, code))
    }.asLiveData(viewModelScope.coroutineContext)
}
