package app.di

import javax.inject.Qualifier

/** The API server's base URL (string resource base_url, or the setting that overrides it). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseUrl

/** The string resource jointerms_us. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class JoinTerms

/** The id of the brand this app is built for, which MultiFactorRepository and AccountViewModel compare with. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BrandId

/** The Gson that keeps field names as they are (ApiModule.provideIdentityGson). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IdentityGson

/** The OAuth client id (string resource OAUTH_CLIENT_ID). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OAuthClientId

/** The OAuth redirect URI scheme (string resource OAUTH_REDIRECT_URI_SCHEME). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OAuthRedirectScheme

/** The Stream chat API key. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ChatApiKey

/** The door service's (AppServiceModule): its OIDC authority URL, sign-in configuration and request, and Retrofit. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SaltoKs

/** The door-lock SDK's API key (AppServiceModule.getAppString). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ClayApiKey

/** This installation's id (AppServiceModule.getDeviceId), by which the door service tells this phone's devices. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DeviceUuid
