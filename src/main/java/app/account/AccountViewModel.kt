/*
 * Exposes the signed-in account to the UI as StateFlows, Flows and LiveData built from repository
 * streams. appStateFlow merges the auth state, the dialog flag, the active environment and MFA
 * freshness into one AuthenticationState. Its side effects refresh the account, register the
 * device and connect chat as each new state arrives. Welcome text, unread counts and community
 * services are re-derived from that state, while brand, companies and bottom tabs follow the
 * active environment and the environments list. Command methods launch in viewModelScope, and some
 * return a LiveData that reports loading, success or error.
 */
package app.account

import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel.AuthenticationState.Authenticated
import app.account.AccountViewModel.AuthenticationState.Blank
import app.account.AccountViewModel.AuthenticationState.LoggedOut
import app.account.AccountViewModel.AuthenticationState.Unknown
import app.nav.BottomTab
import app.nav.BottomTabs
import app.nav.NavStartState
import app.repository.AccountRepository
import app.repository.ActiveEnvironment
import app.repository.MultiFactorRepository
import app.repository.NotificationsRepository
import app.repository.ServicesRepository
import app.repository.SignupRepository
import auth.AuthenticationRepository
import auth.DeviceTokenManager
import auth.MfaState
import auth.MfaState.Fresh
import auth.MfaState.NotFresh
import auth.MfaState.Required
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Brand
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.Welcome
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.auth.MfaVerifyReason
import com.ixretec.ixretec.featureflag.Flag
import com.ixretec.ixretec.mvp.EmptyLiveData
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.storage.UserPreferences
import com.ixretec.ixretec.ui.chat.TokenProvider
import com.ixretec.ixretec.ui.chat.unreadCountFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import featureflag.FeatureFlag
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.di.BrandId

/**
 * Most streams here use SharingStarted.Eagerly, so they start collecting as soon as the view model
 * is built and run until viewModelScope is cancelled.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val notificationsRepository: NotificationsRepository,
    private val signUpRepository: SignupRepository,
    private val serviceRepository: ServicesRepository,
    private val deviceTokenManager: DeviceTokenManager,
    private val authRepository: AuthenticationRepository,
    private val mfaRepository: MultiFactorRepository,
    private val dataStore: DataStore<UserPreferences>,
    private val chatClient: ChatClient,
    private val tokenProvider: TokenProvider,
    private val featureFlag: FeatureFlag,
    @BrandId private val brandId: String

): ViewModel() {

    /**
     * Read and written only through isMfaFresh and setMfaFresh; appStateFlow takes MFA freshness
     * from the repository instead.
     */
    private var mfaFresh = false

    /**
     * Becomes true the first time a LoggedOut state passes through appStateFlow and is never reset
     * here; the unread-count load receives it through isLandingPage.
     */
    private var landingPage = false

    // property for providing the display of the welcome screen. If true the welcome has been seen already for the signed-in state.
    private var welcomeSeen = false

    /**
     * Feeds appStateFlow so a LoggedOut state records whether a dialog is open; it starts false.
     */
    private val dialogShown = MutableStateFlow(false)
    /**
     * distinctUntilChanged keeps equal repeats of the active environment from rerunning every
     * combine and map that reads it.
     */
    private val activeStateFlow = accountRepository.getActiveEnvironment()
        .distinctUntilChanged()

    /**
     * combine emits only after all four sources have emitted, so until then stateIn below holds
     * Blank.
     */
    private val appStateFlow = combine(
        authRepository.authState, dialogShown, activeStateFlow, mfaRepository.isVerificationFresh.distinctUntilChanged()
    ) { authState, dialogShown, activeEnvironment, isMFAFresh ->
        when {
            // Authorization is checked first, so a signed-out user is LoggedOut even when an
            // active environment is present.
            !authState.isAuthorized -> {
                LoggedOut(dialogShown)
            }

            // Signed in but with no active environment, which makes the onEach below refresh the
            // account.
            activeEnvironment == null -> Unknown

            else -> {
                // The flag context is set before Homescreen is evaluated, so the default tab is
                // chosen for this environment.
                featureFlag.setContext(activeEnvironment)
                val navStartState = BottomTabs.defaultTab(activeEnvironment, featureFlag.evaluate(Flag.Homescreen))
                // isLoggedIn is passed as true because this branch is reached only when the user
                // is authorized.
                val resolvedMfaState = resolveMfaState(activeEnvironment, true, isMFAFresh)
                Authenticated(activeEnvironment, resolvedMfaState, navStartState)
            }
        }
    }.distinctUntilChanged().onEach { state ->
        // The login page is the landing page: an account signed in there loads its unread count afresh.
        if (state is LoggedOut) {
            landingPage = true
        }
        // an unknown account is reloaded and the device re-registered; an authenticated one is connected to chat
        if (state is Unknown) {
            // A failed refresh is caught, so device registration and the verification stamp still
            // run.
            try {
                accountRepository.refreshAccount()
            } catch (e: Exception) {
            }
            deviceTokenManager.register()
            mfaRepository.updateLastVerificationTime()
        }
        if (state is Authenticated) {
            // connectChat returns early when the same user is already connected, so later
            // Authenticated states, such as an MFA change, do not reconnect.
            connectChat(state.activeState.account)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Blank)

    /**
     * A separate stream from the evaluate call in appStateFlow; it drives the tab list and
     * getHomescreenFlag.
     */
    private val homescreenFlow = featureFlag.evaluateFlow(Flag.Homescreen)

    /**
     * Not shared with stateIn, so every collector makes its own getWelcome call for each
     * Authenticated state; any error becomes null.
     */
    private val welcomeFlow = appStateFlow.map { state ->
        if (state is Authenticated) {
            try {
                accountRepository.getWelcome().body()
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Starts as an empty list, so the brand and companies streams first see no environments.
     */
    private val environmentsFlow = accountRepository.getEnvironments()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val environmentFlow = activeStateFlow.map { it?.environment }

    /**
     * A brand is offered only when all environments share exactly one distinct brand. For example,
     * two communities of the same brand give that brand, while two different brands give null.
     */
    private val brandFlow = environmentsFlow.map { envs ->
        val brands = (envs?.map { it.community?.communityMetaData?.brand } ?: emptyList())
            .filterNotNull()
            .distinct()
        if (brands.size == 1) {
            // filter followed by getOrNull(0) gives null when the single brand has a null or empty
            // Android app link.
            brands.filter { !it.appLinks.android.isNullOrEmpty() }.getOrNull(0)
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * distinctUntilChanged keeps writes to other preferences from re-running the wrong-brand
     * check.
     */
    private val wrongBrandTimeFlow =
        dataStore.data.map { preferences ->
            preferences.wrongBrandNoticeTime
        }.distinctUntilChanged()

    /**
     * Emits the brand only when it differs from the injected brandId and the notice was never
     * shown (time 0) or was shown more than 24 hours ago. For example, a notice stored 25 hours
     * ago gives 90,000,000 ms, which is above 86,400,000, so the brand shows again. The clock is
     * read only when an input emits, so the passing of 24 hours alone does not re-emit.
     */
    private val wrongBrandFlow = combine(brandFlow, wrongBrandTimeFlow) { brand, time ->
        val timeSinceNotice = System.currentTimeMillis() - time
        brand.takeIf {
            brand != null &&
                    brand.id != brandId &&
                    (time == 0L || timeSinceNotice > 86_400_000)
        }
    }

    private val accountFlow = accountRepository.getAccount()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null until an active environment with a company is present.
     */
    private val companyFlow = activeStateFlow
        .map { it?.environment?.company }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val communityFlow = activeStateFlow
        .map { it?.environment?.community }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * switchMap drops the previous unread-count source whenever appStateFlow emits. Any new
     * Authenticated state, including one with only a changed MFA state, starts a fresh load; all
     * other states map to an EmptyLiveData.
     */
    private val switchStatusLiveData: LiveData<Resource<Int>> =
        appStateFlow.asLiveData(viewModelScope.coroutineContext).switchMap { authState ->
            if (authState is Authenticated) {
                // isLandingPage is read at switch time, so a sign-in that followed any LoggedOut
                // state passes true.
                notificationsRepository.loadUnreadCount(isLandingPage())
            } else {
                EmptyLiveData.create()
            }
        }

    // other companies of the account to choose from, offered only when the account has no environments
    private val companiesFlow = combine(activeStateFlow, environmentsFlow) { activeState, environments ->
        activeState?.run {
            // The offer also requires the active company to differ from the fixed id compared here
            // and the environment's company not to be a group; the list excludes the active
            // company itself.
            if (environments.isEmpty() && account.activeCompany != "110000000000000001" && environment?.company?.group != true) {
                account.companies?.filter { company -> company.id != account.activeCompany }
            } else {
                null
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // here it becomes sketchier as the results of this query depend on the community selected at any one time.
    private val serviceQueryFlow = appStateFlow.map { state ->
        val community = (state as? Authenticated)?.activeState?.environment?.community
        // The query holds the whole state, so an MFA or tab change within the same community still
        // counts as a new query and reloads services.
        if (community != null) {
            ServiceQuery(state, community.id)
        } else {
            ServiceQuery()
        }
    }.distinctUntilChanged()

    /**
     * A resource without data, such as loading or error, counts as 0 unread.
     */
    private val notificationCountFlow = switchStatusLiveData.asFlow()
        .map { it.data ?: 0 }
        .distinctUntilChanged()

    private val chatUnreadFlow = chatClient.unreadCountFlow()

    /**
     * Recomputed whenever any of the four inputs emits; with no active environment the tab list is
     * empty.
     */
    private val bottomTabsFlow = combine(
        activeStateFlow,
        notificationCountFlow,
        chatUnreadFlow,
        homescreenFlow
    ) {
            activeState, notificationCount, chatUnread, homescreenEnabled ->
        if (activeState != null) {
            BottomTabs.buildTabs(activeState, notificationCount, chatUnread, homescreenEnabled)
        } else {
            emptyList<BottomTab>()
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val servicesLiveData: LiveData<Resource<List<Service>>> =
        serviceQueryFlow.asLiveData(viewModelScope.coroutineContext).switchMap { query ->
            if (query.communityEntity != null && query.authenticationState is Authenticated) {
                serviceRepository.loadCommunityServices(query.communityEntity!!, true, false)
            } else {
                EmptyLiveData.create()
            }
        }

    /**
     * Runs inside appStateFlow's onEach, so the new state reaches stateIn only after connectUser
     * finishes. Accounts without chat are skipped, and a failed connect is recorded to Crashlytics
     * rather than thrown.
     */
    suspend private fun connectChat(account: Account) {
        if (account.hasChatEnabled) {
            if (chatClient.getCurrentUser()?.id == account.id) {
                return
            }

            val result = chatClient.connectUser(
                User(
                    id = account.id
                ),
                tokenProvider
            ).await()
            if (result is Result.Failure) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable(result.value.message))
            }
        }
    }

    /**
     * Branch order matters. An MFA-enabled account that is not fresh gets AFTER_LOGIN even in a
     * community that requires MFA, so COMMUNITY_REQUIRES_MFA in effect covers accounts without
     * MFA. Example: MFA off, community requires it, fresh true: the first branch fails, the second
     * matches, and the result is Required(COMMUNITY_REQUIRES_MFA).
     */
    private fun resolveMfaState(activeState: ActiveEnvironment, isLoggedIn: Boolean, isMFAFresh: Boolean): MfaState {
        return when {
            activeState.account.hasMFAEnabled && isLoggedIn && !isMFAFresh ->
                Required(MfaVerifyReason.AFTER_LOGIN)
            activeState.environment?.community?.communityMetaData?.isMfaRequired == true
                    && (!activeState.account.hasMFAEnabled || !isMFAFresh) && isLoggedIn -> {
                Required(MfaVerifyReason.COMMUNITY_REQUIRES_MFA)
            }
            else -> {
                if (isMFAFresh) Fresh else NotFresh
            }
        }
    }

    /**
     * Expects the stored account to carry a pending signup request. Logout runs only after the
     * deletion call returns without throwing.
     */
    fun cancelSignup() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            val signupRequest = accountRepository.fetchAccount()!!.signupRequest!!
            signUpRepository.deleteSignupRequest(signupRequest.id)
            logout()
        }
    }

    fun getBottomTabs(): StateFlow<List<BottomTab>> { return bottomTabsFlow }

    val services: LiveData<Resource<List<Service>>> get() = servicesLiveData

    val environments: StateFlow<List<Environment>> get() = environmentsFlow

    fun getHomescreenFlag(): Flow<Boolean> = homescreenFlow

    fun getBrandFlow(): StateFlow<Brand?> { return brandFlow }

    val appState: StateFlow<AuthenticationState> get() = appStateFlow

    val account: StateFlow<Account?> get() = accountFlow
    val company: StateFlow<Company?> get() = companyFlow

    val companies: StateFlow<List<Company>?> get() = companiesFlow

    // the brand of the community/company the user is subscribed to, only if they are not the same as the one the app serves
    val wrongBrand: Flow<Brand?> get() = wrongBrandFlow
    val welcome: Flow<Welcome?> get() = welcomeFlow

    val switchStatus: LiveData<Resource<Int>> get() = switchStatusLiveData

    val environment: Flow<Environment?> get() = environmentFlow

    val community: StateFlow<CommunityEntity?> get() = communityFlow

    fun isMfaFresh() = mfaFresh

    fun isWelcomeSeen() = welcomeSeen

    /**
     * A data class, so equality over the state and the community id drives distinctUntilChanged on
     * serviceQueryFlow; the defaults mean no community.
     */
    data class ServiceQuery(
        val authenticationState: AuthenticationState = Blank,
        val communityEntity: String? = null
    )

    /**
     * While a dialog is shown, LoggedOut carries onLandingPage = true, so needsAuthentication is
     * false; it is set back when the dialog closes.
     */
    fun markDialogShown(shown: Boolean) {
        dialogShown.value = shown
    }

    fun setMfaFresh(isFresh: Boolean) {
        mfaFresh = isFresh
    }

    fun setWelcomeSeen(isSeen: Boolean) {
        welcomeSeen = isSeen
    }

    /**
     * The device is unregistered while still signed in. Chat disconnect errors are caught, so a
     * failed disconnect does not stop the auth state, account and verification time from being
     * cleared. Clearing the auth state moves appStateFlow to LoggedOut.
     */
    fun logout() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            deviceTokenManager.unregister()
            try {
                chatClient.disconnect(true).await()
            } catch (e: Throwable) {
                e.message
            }
            authRepository.clearAuthState()
            accountRepository.logout()
            mfaRepository.clearLastVerificationTime()
        }
    }

    /**
     * Saves the flag through the repository and leaves the local welcomeSeen field unchanged.
     */
    fun markWelcomeSeen() {
        viewModelScope.launch {
            accountRepository.markWelcomeSeen()
        }
    }

    /**
     * The show flags are inverted into is_hidden, so showEmail = true sends is_hidden = false. On
     * failure an error is emitted.
     */
    fun migrateName(firstName: String, lastName: String, showEmail: Boolean, showPhone: Boolean): LiveData<Resource<Unit>> =
        liveData<Resource<Unit>>(viewModelScope.coroutineContext) {
            // Loading is emitted first so observers can show progress before the request returns.
            emit(Resource.loading(Unit))
            try {
                accountRepository.updateProfile(
                    mapOf(
                        "first_name" to firstName,
                        "last_name" to lastName,
                        "privacy" to listOf(
                            mapOf(
                                "field" to "email",
                                "is_hidden" to !showEmail
                            ),
                            mapOf(
                                "field" to "phone",
                                "is_hidden" to !showPhone
                            )
                        )
                    )
                )
                emit(Resource.success(Unit))
            } catch (t: Throwable) {
                // a failed update emits an error
                emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
            }
        }

    /**
     * Storing the current time restarts the 24-hour window; the dataStore input of wrongBrandFlow
     * emits the new time, and the brand is hidden.
     */
    fun updateWrongBrandLastSeen() {
        viewModelScope.launch {
            dataStore.updateData {
                it.copy(wrongBrandNoticeTime = System.currentTimeMillis())
            }
        }
    }

    /**
     * The verification time is stamped before the account is refreshed, so the states the refreshed
     * account brings already count the verification as fresh and do not ask for the code again.
     */
    fun verifyMultiFactor() = viewModelScope.launch {
        mfaRepository.updateLastVerificationTime()
        accountRepository.refreshAccount()
    }

    fun isLandingPage() = landingPage

    /**
     * Every failure is reported as NETWORK_ERROR with no message, whatever the cause.
     */
    fun switchCompany(company: String): LiveData<Resource<Unit>> =
        liveData<Resource<Unit>>(viewModelScope.coroutineContext) {
            emit(Resource.loading(Unit))
            try {
                accountRepository.switchCompany(company)
                emit(Resource.success(Unit))
            } catch (t: Throwable) {
                emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
            }
        }

    /**
     * Does nothing unless the current state is Authenticated. Uses reference inequality, so an
     * equal but separately built Environment still triggers a switch.
     */
    fun switchEnvironment(environment: Environment) {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            val appState = this@AccountViewModel.appState.value
            if (appState is Authenticated && appState.activeState.environment !== environment) {
                accountRepository.switchEnvironment(environment)
            }
        }
    }

    /**
     * Blank is the stateIn value held before every appState input has emitted; Unknown means
     * signed in with no active environment yet.
     */
    sealed class AuthenticationState() {
        object Blank: AuthenticationState()
        object Unknown: AuthenticationState()
        data class LoggedOut(val onLandingPage: Boolean = false): AuthenticationState() {
            override fun toString() = "LoggedOut(onLandingPage=$onLandingPage)"
        }
        data class Authenticated(
            val activeState: ActiveEnvironment,
            val mfaState: MfaState,
            val navStartState: NavStartState): AuthenticationState() {
            override fun toString(): String {
                // Prints the account name and community id instead of whole objects.
                return "Account = ${activeState.account.name}, Community = ${activeState.environment?.communityId}, mfaState=$mfaState, navStartState=$navStartState"
            }
        }

        /**
         * Blank counts as needing authentication while Unknown and Authenticated do not. For
         * example, LoggedOut(false) returns true and LoggedOut(true) returns false.
         */
        fun needsAuthentication() = this is Blank || (this is LoggedOut && this.onLandingPage == false)

        /** Nothing is known yet, or the signed-in account is still being loaded. */
        val isLoading: Boolean get() = this is Blank || this is Unknown

    }


}
