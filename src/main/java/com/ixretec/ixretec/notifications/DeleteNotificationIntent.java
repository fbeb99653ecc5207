/*
 * Background service that runs when a notification is dismissed. It reports the deletion to the
 * injected NotificationDispatcher, passing 2 when the intent's alarm extra is true and 1
 * otherwise.
 */
package com.ixretec.ixretec.notifications;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import push.NotificationDispatcher;

@AndroidEntryPoint(IntentService.class)
public class DeleteNotificationIntent extends Hilt_DeleteNotificationIntent {

    public static String ALARM_EXTRA = "alarm";

    public DeleteNotificationIntent() {
        super("NotificationDeleteIntent");
    }

    // set by DeleteNotificationIntent_MembersInjector
    @Inject
    NotificationDispatcher dispatcher;

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing alarm extra reads as false, so the dispatcher gets 1.
        boolean is_alarm = intent.getBooleanExtra(ALARM_EXTRA, false);
        dispatcher.onNotificationDeleted(is_alarm ? 2 : 1);
    }

}
