/*
 * Writes the package-private dispatcher field directly, so it must stay in the same package as
 * DeleteNotificationIntent.
 */
package com.ixretec.ixretec.notifications;

import push.NotificationDispatcher;

public final class DeleteNotificationIntent_MembersInjector {

  public static void injectDispatcher(DeleteNotificationIntent instance, NotificationDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
