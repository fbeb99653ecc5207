/*
 * Static setters that write a file downloader, a base URL holder and analytics into
 * MessageFragment fields. Each call replaces that one field's previous value.
 */
package com.ixretec.ixretec.ui.messages;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.ixretec.ixretec.util.BaseUrlHolder;
import download.FileDownloader;

public final class MessageFragmentInjector {
    /**
     * Despite the name, this stores only the FileDownloader in fileDownloader.
     */
    public static  void injectSettings(MessageFragment fragment, FileDownloader fileDownloader) {
        fragment.fileDownloader = fileDownloader;
    }

    /**
     * Despite the name, this stores only the BaseUrlHolder in baseUrlHolder.
     */
    public static  void injectMessageHelper(MessageFragment fragment, BaseUrlHolder baseUrlHolder) {
        fragment.baseUrlHolder = baseUrlHolder;
    }

    public static  void injectAnalytics(MessageFragment fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
