/*
 * Base for TurnoverStep, layered on ReplyTabRequest, that injects the concrete step's dependencies
 * when it attaches. Attaching builds one wrapped context, then injectOnce fetches the component
 * from the FragmentComponentManager created on first demand, casts it to TurnoverStepInjector and
 * passes this instance. That wrapper is what getContext returns; the layout inflater is cloned
 * around a separate wrapper, and the default ViewModel factory comes from
 * DefaultViewModelFactories.
 */
package com.ixretec.ixretec.ui.turnover.reporting;

import managers.FragmentComponentManager;

import internal.GeneratedComponentManager;
import internal.Preconditions;
import internal.UnsafeCasts;

import flags.FragmentContextFlags;

import lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class TurnoverStepBase extends ReplyTabRequest implements GeneratedComponentManager {
    private ContextWrapper componentContext; private boolean hiltCompatible;
    /**
     * The injection happens at most once per instance, and the wrapper is rebuilt only while
     * componentContext is null.
     */
    private volatile FragmentComponentManager componentManager; private final Object componentManagerLock = new Object(); private boolean injected = false;
    @Override public final Object generatedComponent() { return componentManager().generatedComponent(); }
    protected FragmentComponentManager createComponentManager() { return new FragmentComponentManager(this); }
    /**
     * Reads super.getContext() so the wrapper is built around the host context instead of calling
     * this class's own getContext.
     */
    private void ensureComponentContext() { if (componentContext == null) { componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this); hiltCompatible = FragmentContextFlags.isGetContextFixDisabled(super.getContext()); } }
    protected void injectOnce() { if (!injected) { injected = true; ((TurnoverStepInjector) generatedComponent()).injectTurnoverStep((TurnoverStep) UnsafeCasts.unsafeCast(this)); } }
    @Override public Context getContext() { if (super.getContext() == null && !hiltCompatible) return null; ensureComponentContext(); return componentContext; }
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }
    @Override public void onAttach(Context c) { super.onAttach(c); ensureComponentContext(); injectOnce(); }
    @Override public LayoutInflater onGetLayoutInflater(Bundle b) { LayoutInflater i = super.onGetLayoutInflater(b); return i.cloneInContext(FragmentComponentManager.createInflaterContextWrapper(i, this)); }
    public final FragmentComponentManager componentManager() { if (componentManager == null) { synchronized (componentManagerLock) { if (componentManager == null) componentManager = createComponentManager(); } } return componentManager; }
    /**
     * Fails the Preconditions.checkState check when a later attach comes from an activity other
     * than the one the stored wrapper was built on.
     */
    @Override public void onAttach(Activity activity) { super.onAttach(activity); ContextWrapper wrapper = componentContext; Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureComponentContext(); injectOnce(); }
}
