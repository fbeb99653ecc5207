/*
 * Generic base for TurnoverConfirmStep, built on BaseViewModelFragment with ViewModel type VM,
 * that injects the concrete step's dependencies on attach. Attaching wraps the host context once
 * and then injects through the component from a lazily created FragmentComponentManager, cast to
 * TurnoverConfirmStepInjector. getContext hands out that wrapper, the inflater is cloned with its
 * own wrapper, and DefaultViewModelFactories builds the default ViewModel factory.
 */
package com.ixretec.ixretec.ui.turnover.reporting;

import base.BaseViewModelFragment;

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

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class TurnoverConfirmStepBase<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager {
    private ContextWrapper componentContext; private boolean hiltCompatible;
    private volatile FragmentComponentManager componentManager; private final Object componentManagerLock = new Object(); private boolean injected = false;
    /**
     * Final, so every subclass obtains its component from componentManager() and cannot substitute
     * another source.
     */
    @Override public final Object generatedComponent() { return componentManager().generatedComponent(); }
    protected FragmentComponentManager createComponentManager() { return new FragmentComponentManager(this); }
    private void ensureComponentContext() { if (componentContext == null) { componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this); hiltCompatible = FragmentContextFlags.isGetContextFixDisabled(super.getContext()); } }
    protected void injectOnce() { if (!injected) { injected = true; ((TurnoverConfirmStepInjector) generatedComponent()).injectTurnoverConfirmStep((TurnoverConfirmStep) UnsafeCasts.unsafeCast(this)); } }
    /**
     * Returns null only when the host context is null and hiltCompatible is false; that includes
     * any call before the first attach, since the flag starts false.
     */
    @Override public Context getContext() { if (super.getContext() == null && !hiltCompatible) return null; ensureComponentContext(); return componentContext; }
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }
    @Override public void onAttach(Context c) { super.onAttach(c); ensureComponentContext(); injectOnce(); }
    @Override public LayoutInflater onGetLayoutInflater(Bundle b) { LayoutInflater i = super.onGetLayoutInflater(b); return i.cloneInContext(FragmentComponentManager.createInflaterContextWrapper(i, this)); }
    /**
     * The first caller to find no manager creates it inside the lock; a second thread waiting on
     * the lock rechecks and reuses the stored one.
     */
    public final FragmentComponentManager componentManager() { if (componentManager == null) { synchronized (componentManagerLock) { if (componentManager == null) componentManager = createComponentManager(); } } return componentManager; }
    @Override public void onAttach(Activity activity) { super.onAttach(activity); ContextWrapper wrapper = componentContext; Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureComponentContext(); injectOnce(); }
}
