/*
 * Static setters that hand a feature flag, analytics, a file downloader and remote config to a
 * JournalFragment. They write its fields directly with no null checks, so a later call overwrites
 * an earlier one.
 */
package com.ixretec.ixretec.ui.messages;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import featureflag.FeatureFlag;
import download.FileDownloader;

public final class JournalFragmentInjector {
    /**
     * Despite its name, this writes only the featureFlag field.
     */
    public static  void injectJournalDependency(JournalFragment fragment, FeatureFlag featureFlag) {
        fragment.featureFlag = featureFlag;
    }

    public static  void injectAnalytics(JournalFragment fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }

    /**
     * Writes the fileDownloader field; no settings object is involved.
     */
    public static  void injectJournalSettings(JournalFragment fragment, FileDownloader fileDownloader) {
        fragment.fileDownloader = fileDownloader;
    }

    public static  void injectRemoteConfig(JournalFragment fragment, FirebaseRemoteConfig remoteConfig) {
        fragment.remoteConfig = remoteConfig;
    }
}
