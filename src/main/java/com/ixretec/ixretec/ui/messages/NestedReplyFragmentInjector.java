/*
 * Writes the given FirebaseAnalytics instance into a NestedReplyFragment's analytics field,
 * replacing any earlier value.
 */
package com.ixretec.ixretec.ui.messages;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class NestedReplyFragmentInjector {
    public static  void injectAnalytics(NestedReplyFragment fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
