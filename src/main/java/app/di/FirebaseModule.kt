package app.di

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig

class FirebaseModule {

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * The Crashlytics instance comes from the default Firebase app, whatever context is given.
     */
    fun provideCrashlytics(context: Context): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    fun provideRemoteConfig(): FirebaseRemoteConfig {
        // Returns the Remote Config of the default Firebase app.
        return Firebase.remoteConfig
    }

}
