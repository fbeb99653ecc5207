/*
 * Writes the given FirebaseAnalytics instance into a MessageWriteFragment's analytics field,
 * replacing any earlier value without a null check.
 */
package com.ixretec.ixretec.ui.message_write;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class NewMessageWriteAnalyticsInjector<V extends E2.a_2> {
    public static <V extends E2.a_2>  void injectAnalytics(MessageWriteFragment<V> fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
