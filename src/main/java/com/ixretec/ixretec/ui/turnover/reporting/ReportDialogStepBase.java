/*
 * Base for ReportDialogStep, layered on ReplyTabRequest, that injects the concrete step's
 * dependencies on attach. Attaching wraps the host context once, then injectOnce gets the
 * component from a lazily built FragmentComponentManager, casts it to ReportDialogStepInjector and
 * hands it this instance. getContext returns the shared wrapper, the inflater clones itself with a
 * separate wrapper, and ViewModel creation goes through DefaultViewModelFactories.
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

public abstract class ReportDialogStepBase extends ReplyTabRequest implements GeneratedComponentManager {
    private ContextWrapper componentContext; private boolean hiltCompatible;
    private volatile FragmentComponentManager componentManager; private final Object componentManagerLock = new Object(); private boolean injected = false;
    @Override public final Object generatedComponent() { return componentManager().generatedComponent(); }
    protected FragmentComponentManager createComponentManager() { return new FragmentComponentManager(this); }
    private void ensureComponentContext() { if (componentContext == null) { componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this); hiltCompatible = FragmentContextFlags.isGetContextFixDisabled(super.getContext()); } }
    protected void injectOnce() { if (!injected) { injected = true; ((ReportDialogStepInjector) generatedComponent()).injectReportDialogStep((ReportDialogStep) UnsafeCasts.unsafeCast(this)); } }
    @Override public Context getContext() { if (super.getContext() == null && !hiltCompatible) return null; ensureComponentContext(); return componentContext; }
    /**
     * The superclass's own default factory is passed in, and the returned factory replaces it for
     * this fragment's ViewModels.
     */
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }
    @Override public void onAttach(Context c) { super.onAttach(c); ensureComponentContext(); injectOnce(); }
    /**
     * Views inflated through the returned clone see the wrapper from createInflaterContextWrapper
     * rather than the plain host context.
     */
    @Override public LayoutInflater onGetLayoutInflater(Bundle b) { LayoutInflater i = super.onGetLayoutInflater(b); return i.cloneInContext(FragmentComponentManager.createInflaterContextWrapper(i, this)); }
    public final FragmentComponentManager componentManager() { if (componentManager == null) { synchronized (componentManagerLock) { if (componentManager == null) componentManager = createComponentManager(); } } return componentManager; }
    /**
     * A repeated attach must come from the activity the existing wrapper belongs to; the check
     * passes trivially on the first attach, when no wrapper exists yet.
     */
    @Override public void onAttach(Activity activity) { super.onAttach(activity); ContextWrapper wrapper = componentContext; Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureComponentContext(); injectOnce(); }
}
