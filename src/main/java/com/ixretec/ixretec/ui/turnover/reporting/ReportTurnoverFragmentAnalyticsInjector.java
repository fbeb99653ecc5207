/*
 * Assigns the given FirebaseAnalytics to a ReportTurnoverFragment's firebaseAnalytics field,
 * replacing any earlier value.
 */
package com.ixretec.ixretec.ui.turnover.reporting;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ReportTurnoverFragmentAnalyticsInjector {
    public static void injectAnalytics(ReportTurnoverFragment fragment, FirebaseAnalytics analytics) {
        fragment.firebaseAnalytics = analytics;
    }
}
