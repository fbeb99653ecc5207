/*
 * Assigns the given FirebaseAnalytics instance to a MessageFormFragment's analytics field,
 * overwriting any earlier value.
 */
package com.ixretec.ixretec.ui.message_write.compose;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class MessageFormFragmentInjector {
    public static  void injectAnalytics(MessageFormFragment fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
