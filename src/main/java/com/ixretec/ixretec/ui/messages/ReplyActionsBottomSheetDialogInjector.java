/*
 * Assigns the given FirebaseAnalytics instance to a ReplyActionsBottomSheetDialog's analytics
 * field, overwriting any earlier value.
 */
package com.ixretec.ixretec.ui.messages;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ReplyActionsBottomSheetDialogInjector {
    public static  void injectAnalytics(ReplyActionsBottomSheetDialog fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
