package com.ixretec.ixretec

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dagger.hilt.android.HiltAndroidApp

/**
 * The app: Hilt builds its object graph from the modules in app.di. Firebase is set up here, on this
 * machine's own settings (no google-services file and no Firebase project behind it), before anything in
 * the graph asks for analytics, Crashlytics or remote config.
 */
@HiltAndroidApp(Application::class)
class IxretecApplication : Hilt_IxretecApplication() {

    override fun onCreate() {
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FIREBASE_OPTIONS)
        }
        super.onCreate()
    }

    companion object {
        /** A local project: ids in the forms Firebase checks, reaching no Firebase server. */
        val FIREBASE_OPTIONS: FirebaseOptions = FirebaseOptions.Builder()
            .setProjectId("ixretec-local")
            .setApplicationId("1:100000000000:android:0000000000000000")
            .setApiKey("AIzaSyLocalLocalLocalLocalLocalLocal000")
            .setGcmSenderId("100000000000")
            .build()
    }
}
