/*
 * Builds the app's shared objects for Hilt: network clients, API services, local storage, feature
 * flags and values read from resources. Network data flows from one base OkHttpClient that sets
 * timeouts and a User-Agent. provideRetrofit derives a second client from it that adds default
 * headers and the auth interceptor, and every service interface is created from that Retrofit.
 * Every DAO comes from the single Room database. The image loader reuses the base client, so image
 * requests carry the User-Agent but pass through neither the headers interceptor nor the auth
 * interceptor.
 */
package app.di

import android.location.Geocoder
import androidx.datastore.dataStoreFile
import androidx.room.Room
import app.files.FileDownloader
import coil.ComponentRegistry
import coil.ImageLoader
import coil.disk.DiskCache
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.util.BaseUrlHolder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.Response
import java.util.Locale
import javax.inject.Singleton

/**
 * Hilt calls these. The ones marked @Singleton build one instance for the app (the client, the
 * database, the DataStore ...); the others build a new one for each caller.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    /**
     * Unscoped, so each injection calls create again and gets a new proxy. All proxies share the
     * one Retrofit and thus its client, base URL and converter. The same holds for every service
     * provider below.
     */
    @Provides
    fun provideHomeScreenApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.HomeScreenApi = retrofit.create(com.ixretec.ixretec.api.services.HomeScreenApi::class.java)
    /**
     * Unscoped, but each DAO comes from the singleton database, so all DAO instances read and
     * write the same tables. The same pattern holds for every DAO provider below.
     */
    @Provides
    fun provideHomeScreenDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.CommunityHomeScreenDao = db.homeScreenDao()
    @Provides
    fun provideInternalReplyApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.InternalReplyApi = retrofit.create(com.ixretec.ixretec.api.services.InternalReplyApi::class.java)
    @Provides
    fun provideIssuesDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.IssueDao2 = db.issuesDao()
    @Provides
    fun provideIssueReportingApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.IssueReportingApi = retrofit.create(com.ixretec.ixretec.api.services.IssueReportingApi::class.java)
    @Provides
    fun provideIssueReportingDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.IssueDao = db.issueReportingDao()
    @Provides
    fun provideIssuesApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.IssuesApi = retrofit.create(com.ixretec.ixretec.api.services.IssuesApi::class.java)
    /**
     * Scoped so the client is initialized once, and every caller reads flags from the same
     * instance.
     */
    @Provides @Singleton
    fun provideLaunchDarklyClient(app: android.app.Application): com.launchdarkly.sdk.android.LDClient {
        // Every flag evaluation uses this one anonymous context with the key "community", so no
        // value here varies by signed-in user.
        val customAttributes = com.launchdarkly.sdk.LDContext.builder("community").anonymous(true).build()
        // The last argument is how many seconds to wait for flags. With 0, init returns at once,
        // so early reads may get cached or default values until the first fetch completes.
        // AutoEnvAttributes.Enabled adds device and app attributes to the context.
        return com.launchdarkly.sdk.android.LDClient.init(
            app,
            com.launchdarkly.sdk.android.LDConfig.Builder(com.launchdarkly.sdk.android.LDConfig.Builder.AutoEnvAttributes.Enabled)
                .mobileKey("YOUR_LAUNCHDARKLY_MOBILE_KEY")
                .logAdapter(com.launchdarkly.sdk.android.LDAndroidLogging.adapter())
                .logLevel(com.launchdarkly.logging.LDLogLevel.DEBUG)
                .build(),
            customAttributes,
            0
        )
    }
    @Provides
    fun provideMembersDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.MemberCompanyDao = db.membersDao()
    @Provides
    fun provideMessagesDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.MessageDao = db.messagesDao()
    @Provides
    fun provideMessagesApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.MessagesApi = retrofit.create(com.ixretec.ixretec.api.services.MessagesApi::class.java)
    @Provides
    fun provideMultiFactorApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.MultiFactorApi = retrofit.create(com.ixretec.ixretec.api.services.MultiFactorApi::class.java)
    @Provides
    fun provideNotificationsDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.NotificationDao = db.notifcationsDao()
    /**
     * Unscoped, so each injection builds a new NotificationService over the shared Gson,
     * repositories and DataStore.
     */
    @Provides
    fun provideNotificationService(
        context: android.app.Application,
        gson: com.google.gson.Gson,
        notRepo: app.repository.NotificationRepository,
        infoNotRepo: app.repository.NotificationsRepository,
        msgRepo: app.repository.MessageRepository,
        chatRepo: app.repository.ChatRepository,
        accountRepository: app.repository.AccountRepository,
        issueReportingRepository: app.repository.IssueRepository,
        dataStore: androidx.datastore.core.DataStore<com.ixretec.ixretec.storage.UserPreferences>,
    ): com.ixretec.ixretec.notifications.NotificationService = com.ixretec.ixretec.notifications.NotificationService(
        context,
        gson,
        notRepo,
        infoNotRepo,
        msgRepo,
        chatRepo,
        issueReportingRepository,
        accountRepository,
        dataStore,
    )
    @Provides
    fun provideNotificationManager(app: android.app.Application): android.app.NotificationManager = app.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    /**
     * All three 60-second timeouts also apply to the Retrofit and image clients derived from this
     * one. Application interceptors run in the order added, so UserAgentInterceptor edits a
     * request before the logger sees it. BASIC logs only request and response lines with status
     * and timing, not headers or bodies.
     */
    @Provides @Singleton
    fun provideOkHttpClient(): okhttp3.OkHttpClient = okhttp3.OkHttpClient.Builder()
        .connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
        .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
        .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
        .addInterceptor(ApiModule.UserAgentInterceptor())
        .addInterceptor(okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC))
        .build()
    @Provides
    fun providePlatformNotificationDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.PushNotificationDao = db.platformNotificationDao()
    /**
     * The singleton scope is required because DataStore allows only one active instance per file
     * in a process, and a second one fails when used. The scope pairs the IO dispatcher with a
     * SupervisorJob, so a failed write does not cancel the scope, and nothing here ever cancels
     * it.
     */
    @Provides @Singleton
    fun provideDataStore(
        @ApplicationContext appContext: android.content.Context,
        serializer: app.storage.UserPreferencesSerializer,
    ): androidx.datastore.core.DataStore<com.ixretec.ixretec.storage.UserPreferences> = androidx.datastore.core.DataStoreFactory.create(
        serializer,
        // A corrupt preferences file is replaced by default preferences
        androidx.datastore.core.handlers.ReplaceFileCorruptionHandler { e ->
            e.message
            // The returned value is written in place of the unreadable file and served to readers,
            // so every stored preference reverts to its default.
            com.ixretec.ixretec.storage.UserPreferences()
        },
        produceFile = { appContext.dataStoreFile("dataStore") },
        scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO + kotlinx.coroutines.SupervisorJob())
    )
    @Provides
    fun provideQuicklistDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.QuickListDao = db.quicklistDao()
    @Provides
    fun provideRecipientsDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.AlarmRecipientCompanyDao = db.recipientsDao()
    @Provides
    fun provideRepliesDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.ReplyDao = db.repliesDao()
    @Provides
    fun provideReplyApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.ReplyApi = retrofit.create(com.ixretec.ixretec.api.services.ReplyApi::class.java)
    /**
     * A singleton, and Retrofit caches each parsed service method, so the repeated create calls
     * above reuse that parsing.
     */
    @Provides @Singleton
    fun provideRetrofit(app: android.app.Application, gson: com.google.gson.Gson, okHttpClient: okhttp3.OkHttpClient, authInterceptor: auth.AuthInterceptor): retrofit2.Retrofit {
        // newBuilder shares the base client's connection pool, dispatcher, timeouts and
        // interceptors, so these two interceptors are added only for API calls. They run after the
        // base interceptors, in the order shown. The auth interceptor therefore sees the request
        // with Accept and Accept-Language already set.
        val client = okHttpClient.newBuilder()
            .addInterceptor(ApiModule.HeadersInterceptor())
            .addInterceptor(authInterceptor)
            .build()
        // The base URL comes from calling provideAppName directly rather than from the injected
        // binding, but it follows the same override rule. Retrofit rejects a base URL that doesn't
        // end in "/", and the suffix supplies one. For example, a base of B becomes B/api/v2/, and
        // relative service paths resolve under it.
        return retrofit2.Retrofit.Builder()
            .baseUrl(provideAppName(app) + "/api/v2/")
            .addConverterFactory(com.ixretec.ixretec.api.utils.CustomGsonConverterFactory.create(gson))
            .client(client)
            .build()
    }
    @Provides
    fun provideSearchDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.SearchDao = db.searchDao()
    @Provides
    fun provideServicesApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.ServicesApi = retrofit.create(com.ixretec.ixretec.api.services.ServicesApi::class.java)
    @Provides
    fun provideServicesDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.ServiceRepository = db.servicesDao()
    @Provides
    fun provideAccountApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.AccountApi = retrofit.create(com.ixretec.ixretec.api.services.AccountApi::class.java)
    @Provides
    fun provideSignupApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.SignupApi = retrofit.create(com.ixretec.ixretec.api.services.SignupApi::class.java)
    @Provides
    fun provideAccountDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.AccountDao = db.accountDao()
    @Provides
    fun provideSignupRequestDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.SignupRequestRepository = db.signupRequestDao()
    @Provides
    fun provideAccountMemberDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.MemberAccountDao = db.accountMemberDao()
    @Provides
    fun provideSurveyApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.SurveyApi = retrofit.create(com.ixretec.ixretec.api.services.SurveyApi::class.java)
    @Provides
    fun provideAlarmApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.AlarmApi = retrofit.create(com.ixretec.ixretec.api.services.AlarmApi::class.java)
    @Provides
    fun provideSurveyDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.SurveySubmissionRepository = db.surveyDao()
    @Provides @BaseUrl
    fun provideAppName(@ApplicationContext context: android.content.Context): String = System.getProperty("ixretec.base_url") ?: context.getString(R.string.base_url)
    @Provides
    fun provideTargetingApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.TargetingApi = retrofit.create(com.ixretec.ixretec.api.services.TargetingApi::class.java)
    @Provides
    fun provideBookingApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.BookingApi = retrofit.create(com.ixretec.ixretec.api.services.BookingApi::class.java)
    /**
     * The strings are resolved when the object is built, against the application's current
     * resources and locale. Since this is unscoped, each injection reads them again.
     */
    @Provides
    fun provideTargetingStrings(app: android.app.Application): com.ixretec.ixretec.ui.targeting.TargetingViewModel.TargetingStrings = com.ixretec.ixretec.ui.targeting.TargetingViewModel.TargetingStrings(
        getAllCommunitiesText = app.getString(R.string.targeting_all_communities),
        getAnyText = app.getString(R.string.targeting_any_condition),
        noConditionsText = app.getString(R.string.targeting_no_conditions),
        availableOptionsText = app.getString(R.string.targeting_available_options)
    )
    @Provides @JoinTerms
    fun provideResourceString(app: android.app.Application): String = app.resources.getString(R.string.jointerms_us)
    @Provides @BrandId
    fun provideBrandId(app: android.app.Application): String = app.getString(R.string.brand_id)
    @Provides
    fun provideTimelineApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.TimelineApi = retrofit.create(com.ixretec.ixretec.api.services.TimelineApi::class.java)
    @Provides
    fun provideChannelDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.ChannelRepository = db.channelDao()
    @Provides
    fun provideTurnoverDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.TurnoverDao = db.turnoverDao()
    @Provides
    fun provideChatApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.ChatApi = retrofit.create(com.ixretec.ixretec.api.services.ChatApi::class.java)
    @Provides
    fun provideChatDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.ChatRepository = db.chatDao()
    /**
     * Registering FileFetcher for the File model type lets callers pass File values straight to
     * image requests. With respectCacheHeaders(false), disk cache entries are stored and read
     * whatever HTTP cache headers the server sends.
     */
    @Provides @Singleton
    fun provideImageLoader(@ApplicationContext appContext: android.content.Context, okHttpClient: okhttp3.OkHttpClient): ImageLoader = ImageLoader.Builder(appContext)
        .okHttpClient(okHttpClient)
        .components(
            ComponentRegistry.Builder()
                .add(app.image.FileFetcher(), com.ixretec.ixretec.api.model.File::class.java)
                .build()
        )
        .diskCache {
            // The cache sits under cacheDir, which the system may clear when storage runs low.
            // Images then fall back to a network fetch.
            DiskCache.Builder()
                .directory(appContext.cacheDir.resolve("image_coil_cache"))
                .build()
        }
        .respectCacheHeaders(false)
        .build()
    @Provides
    fun provideCompanyApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.CompanyApi = retrofit.create(com.ixretec.ixretec.api.services.CompanyApi::class.java)
    /**
     * When the schema version changes and no migration is given, fallbackToDestructiveMigration
     * drops and recreates every table. The app then loses locally stored data instead of crashing
     * on open.
     */
    @Provides @Singleton
    fun provideDatabase(app: android.app.Application): com.ixretec.ixretec.db.IxretecDatabase = Room.databaseBuilder(app, IxretecDatabase::class.java, "ixretec.db").fallbackToDestructiveMigration().build()
    @Provides
    fun provideDiscountsApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.DiscountsApi = retrofit.create(com.ixretec.ixretec.api.services.DiscountsApi::class.java)
    @Provides
    fun provideEnvironmentDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.EnvironmentDao = db.environmentDao()
    /**
     * Wraps the same base URL, so classes can inject a typed holder instead of a qualified String.
     */
    @Provides
    fun provideUrlConfig(@BaseUrl baseUrl: String): BaseUrlHolder = BaseUrlHolder(baseUrl)
    @Provides
    fun provideEventRegistrationDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.EventRegistrationDao = db.eventRegistrationDao()
    @Provides
    fun provideEventsApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.EventsApi = retrofit.create(com.ixretec.ixretec.api.services.EventsApi::class.java)
    @Provides
    fun provideEventsDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.EventDao = db.eventsDao()
    /**
     * A singleton, so every injector shares one downloader.
     */
    @Provides @Singleton
    fun provideStorageHelper(app: android.app.Application): FileDownloader = FileDownloader(app)
    @Provides
    fun provideFilesApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.FilesApi = retrofit.create(com.ixretec.ixretec.api.services.FilesApi::class.java)
    @Provides
    fun provideFilesDao(db: com.ixretec.ixretec.db.IxretecDatabase): app.messages.DirectoryDao = db.filesDao()
    /**
     * Unscoped, so each injection gets a new Geocoder built with the default locale at that
     * moment.
     */
    @Provides
    fun provideGeocoder(app: android.app.Application): Geocoder = Geocoder(app)
    @Provides
    fun provideCommunityApi(retrofit: retrofit2.Retrofit): com.ixretec.ixretec.api.services.CommunityApi = retrofit.create(com.ixretec.ixretec.api.services.CommunityApi::class.java)
    /** One set of executors for the app: the disk executor is a single thread, so writes keep their order. */
    @Provides @Singleton
    fun provideAppExecutors(): app.attrs.AppExecutors = app.attrs.AppExecutors()
    @Provides
    fun provideCompleteMessageTransformer(gson: com.google.gson.Gson): com.ixretec.ixretec.api.utils.CompleteMessageTransformer = com.ixretec.ixretec.api.utils.CompleteMessageTransformer(gson)
    @Provides
    fun provideGenericResourceTransformer(gson: com.google.gson.Gson): com.ixretec.ixretec.api.utils.GenericResourceTransformer = com.ixretec.ixretec.api.utils.GenericResourceTransformer(gson)
    /**
     * This unqualified Gson is the one injected into Retrofit's converter, the transformers and
     * NotificationService.
     */
    @Provides @Singleton
    fun provideGson(): com.google.gson.Gson = ConfiguredGsonBuilder().getBuilder().create()
    @Provides @Singleton @IdentityGson
    fun provideIdentityGson(): com.google.gson.Gson = ConfiguredGsonBuilder().getBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.IDENTITY).create()
    /**
     * Added to the base client, so every request from it carries this User-Agent, including image
     * requests.
     */
    class UserAgentInterceptor : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // addHeader appends rather than replaces, so a request that already names a User-Agent
            // ends up with two values here.
            val newRequest = originalRequest.newBuilder()
                .addHeader("User-Agent", "ExampleAndroid/4.10.2")
                .method(originalRequest.method, originalRequest.body)
                .build()
            return chain.proceed(newRequest)
        }
    }
    /**
     * Installed only on the Retrofit client, so it runs after UserAgentInterceptor on API
     * requests.
     */
    class HeadersInterceptor : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
            val original = chain.request()
            // header() replaces earlier values, so the User-Agent appended by UserAgentInterceptor
            // collapses to one value. Accept is appended instead, so a service method that sets
            // its own Accept sends two. The language tag, such as "en-US", is read on every
            // request, so a locale change applies to the next call.
            val newRequest = original.newBuilder()
                .addHeader("Accept", "application/json")
                .header("User-Agent", "ExampleAndroid/4.10.2")
                .addHeader("Accept-Language", Locale.getDefault().toLanguageTag())
                .method(original.method, original.body)
                .build()
            return chain.proceed(newRequest)
        }
    }
}
