/*
 * Static setters that write a MessageWriteDependency and a FirebaseAnalytics instance straight
 * into NewMessageWriteFragment fields. Each call assigns one field and overwrites whatever value
 * it held before.
 */
package com.ixretec.ixretec.ui.message_write;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class NewMessageWriteFragmentInjector {
    public static  void injectDependency(NewMessageWriteFragment fragment, download.MessageWriteDependency dependency) {
        fragment.dependency = dependency;
    }

    public static  void injectAnalytics(NewMessageWriteFragment fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
