/*
 * Base class for DeleteNotificationIntent that builds its dependency component on demand and
 * injects the service in onCreate. componentManager creates one ServiceComponents per service with
 * double-checked locking on a private lock. inject casts the component to
 * NotificationServiceInjector and fills the fields.
 */
package com.ixretec.ixretec.notifications;

import services.ServiceComponents;

import components.Casts;
import components.ComponentHolder;

import android.app.IntentService;

import push.NotificationServiceInjector;

abstract class Hilt_DeleteNotificationIntent extends IntentService implements ComponentHolder {
  private volatile ServiceComponents componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DeleteNotificationIntent(String name) {
    super(name);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponents componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponents createComponentManager() {
    return new ServiceComponents(this);
  }

  protected void inject() {
    // The flag makes every call after the first return at once, so fields are injected a single
    // time.
    if (!injected) {
      injected = true;
      ((NotificationServiceInjector) generatedComponent()).injectDeleteNotificationIntent((DeleteNotificationIntent) Casts.uncheckedCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the dispatcher is set before IntentService's own
    // setup.
    inject();
    super.onCreate();
  }
}
