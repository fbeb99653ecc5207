package app.repository

import app.messages.AccountDao
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.Welcome
import com.ixretec.ixretec.api.services.AccountApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in account, kept in the database, and the environments (a company in its community)
 * it can act for, as the API last listed them. The active environment is the one of the company
 * the account acts for.
 */
@Singleton
class AccountRepository @Inject constructor(
    private val accountApi: AccountApi,
    private val accountDao: AccountDao,
) {
    private val environments = MutableStateFlow<List<Environment>>(emptyList())

    fun getAccount(): Flow<Account?> = accountDao.observeAccountFlow()

    fun getEnvironments(): Flow<List<Environment>> = environments

    /**
     * Null while no account is stored; the environment is null when none is of the account's
     * active company.
     */
    fun getActiveEnvironment(): Flow<ActiveEnvironment?> =
        combine(accountDao.observeAccountFlow(), environments) { account, envs ->
            account?.let { ActiveEnvironment(it, envs.firstOrNull { env -> env.companyId == it.activeCompany }) }
        }

    /** The community of the active environment; null while there is none. */
    fun communityFlow(): Flow<CommunityEntity?> =
        getActiveEnvironment().map { it?.environment?.community }.distinctUntilChanged()

    suspend fun getCommunity(): CommunityEntity? = communityFlow().first()

    /** The community of that id while it is the active environment's. */
    fun getCommunity(id: String): Flow<CommunityEntity> = communityFlow().filterNotNull().filter { it.id == id }

    /** The company the account acts for, as its active environment has it; null while there is none. */
    fun companyFlow(): Flow<Company?> = getActiveEnvironment().map { it?.environment?.company }

    /**
     * Fetches the account and its environments and stores them; a failure is thrown.
     */
    suspend fun refreshAccount() {
        val account = accountApi.getMe(ACCOUNT_INCLUDE)
        environments.value = accountApi.getEnvironments()
        accountDao.saveMyAccount(account)
    }

    /**
     * The account as the API has it now, stored before it is returned.
     */
    suspend fun fetchAccount(): Account? {
        val account = accountApi.getMe(ACCOUNT_INCLUDE)
        accountDao.saveMyAccount(account)
        return account
    }

    suspend fun getWelcome(): Response<Welcome> = accountApi.getWelcome()

    suspend fun markWelcomeSeen() {
        accountApi.updateWelcome(mapOf("has_seen" to true))
    }

    /**
     * Sends the changed fields and stores the account the API answers.
     */
    suspend fun updateProfile(fields: Map<String, Any>) {
        accountDao.saveMyAccount(accountApi.updateMe(fields))
    }

    /**
     * The account acts for companyId from now on; the environments are listed again.
     */
    suspend fun switchCompany(companyId: String) {
        updateProfile(mapOf("active_company" to companyId))
        environments.value = accountApi.getEnvironments()
    }

    suspend fun switchEnvironment(environment: Environment) {
        switchCompany(environment.companyId)
    }

    /**
     * Forgets the account and its environments.
     */
    suspend fun logout() {
        accountDao.clearAccount()
        environments.value = emptyList()
    }

    companion object {
        private const val ACCOUNT_INCLUDE = "communities,companies,signup_request,permissions,roles"
    }
}
