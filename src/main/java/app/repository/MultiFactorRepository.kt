/*
 * Wraps the multi-factor API calls and a stored verification timestamp. Each API call runs inside
 * resourceFlow, so callers get the flow that resourceFlow builds rather than the direct result.
 * Freshness is derived from the timestamp kept in the DataStore. updateLastVerificationTime sets
 * that timestamp to the current clock, and clearLastVerificationTime resets it to zero.
 */
package app.repository

import androidx.datastore.core.DataStore
import app.di.BrandId
import com.ixretec.ixretec.api.model.AuthChallenge
import com.ixretec.ixretec.api.model.AuthFactor
import com.ixretec.ixretec.api.model.AuthFactorEnrollment
import com.ixretec.ixretec.api.model.CreateChallenge
import com.ixretec.ixretec.api.model.CreateFactor
import com.ixretec.ixretec.api.model.FactorType
import com.ixretec.ixretec.api.model.VerifyAuthFactor
import com.ixretec.ixretec.api.services.MultiFactorApi
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.resourceFlow
import com.ixretec.ixretec.storage.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class MultiFactorRepository @Inject constructor(
    private val mfaApi: MultiFactorApi,
    @BrandId private val brandId: String,
    private val dataStore: DataStore<UserPreferences>,
) {
    suspend fun getFactors() = resourceFlow { mfaApi.getFactors() }

    /**
     * The TOTP factor is created under the injected brand id.
     */
    suspend fun createTOTPFactor() = resourceFlow {
        mfaApi.createFactor(CreateFactor(FactorType.TOTP, brandId))
    }

    suspend fun verifyAuthFactor(id: String, code: String) = resourceFlow { mfaApi.verifyFactor(id, VerifyAuthFactor(code)) }

    suspend fun createChallenge(factor: AuthFactor, verificationMethod: String) =
        resourceFlow { mfaApi.createChallenge(factor.id, CreateChallenge(verificationMethod)) }

    /**
     * Each change to the DataStore makes this emit the stored timestamp again.
     */
    val lastVerificationTime: Flow<Long> get() = dataStore.data.map { it.mfaLastVerificationTime }

    // A verification counts as fresh for thirty days.
    val isVerificationFresh: Flow<Boolean> get() = lastVerificationTime.map { time ->
        System.currentTimeMillis() - time < ThirtyDaysInMillis
    }

    suspend fun updateLastVerificationTime() {
        dataStore.updateData { it.copy(mfaLastVerificationTime = System.currentTimeMillis()) }
    }

    /**
     * Zero makes isVerificationFresh emit false, because the current time minus zero is far more
     * than thirty days.
     */
    suspend fun clearLastVerificationTime() {
        dataStore.updateData { it.copy(mfaLastVerificationTime = 0L) }
    }

    companion object {
        /**
         * The 1000L operand makes the product a Long. The value is 2,592,000,000, which is larger
         * than the largest Int.
         */
        const val ThirtyDaysInMillis = 30 * 24 * 60 * 60 * 1000L
    }
}
