/*
 * Bottom sheet base that fills the concrete RevisionsBottomSheetDialog's dependencies when it
 * attaches. Attaching builds a wrapped context once, then fetches a component from a lazily
 * created FragmentComponentManager, casts it to RevisionsBottomSheetInjector and injects this
 * instance a single time. getContext and the cloned layout inflater hand out wrapped contexts, and
 * ViewModels come from a factory built by DefaultViewModelFactories.
 */
package com.ixretec.ixretec.ui.turnover.report;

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

public abstract class RevisionsBottomSheetHiltBase extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * componentContext is built once and kept; hiltCompatible is read alongside it and lets
     * getContext keep returning the wrapper after the host context turns null.
     */
    private ContextWrapper componentContext; private boolean hiltCompatible;
    private volatile FragmentComponentManager componentManager; private final Object componentManagerLock = new Object(); private boolean injected = false;
    RevisionsBottomSheetHiltBase() {}
    RevisionsBottomSheetHiltBase(int contentLayoutId) { super(contentLayoutId); }
    @Override public final Object generatedComponent() { return componentManager().generatedComponent(); }
    protected FragmentComponentManager createComponentManager() { return new FragmentComponentManager(this); }
    private void ensureComponentContext() { if (componentContext == null) { componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this); hiltCompatible = FragmentContextFlags.isGetContextFixDisabled(super.getContext()); } }
    /**
     * injected flips before the call, so a second attach, or a retry after the injection throws,
     * does nothing; the unchecked cast assumes this instance is a RevisionsBottomSheetDialog.
     */
    protected void injectOnce() { if (!injected) { injected = true; ((RevisionsBottomSheetInjector) generatedComponent()).injectRevisionsBottomSheetDialog((RevisionsBottomSheetDialog) UnsafeCasts.unsafeCast(this)); } }
    @Override public Context getContext() { if (super.getContext() == null && !hiltCompatible) return null; ensureComponentContext(); return componentContext; }
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }
    @Override public void onAttach(Context c) { super.onAttach(c); ensureComponentContext(); injectOnce(); }
    @Override public LayoutInflater onGetLayoutInflater(Bundle b) { LayoutInflater i = super.onGetLayoutInflater(b); return i.cloneInContext(FragmentComponentManager.createInflaterContextWrapper(i, this)); }
    /**
     * Double-checked locking on the volatile field gives every thread the same manager and skips
     * the lock once one is stored.
     */
    public final FragmentComponentManager componentManager() { if (componentManager == null) { synchronized (componentManagerLock) { if (componentManager == null) componentManager = createComponentManager(); } } return componentManager; }
    @Override public void onAttach(Activity activity) { super.onAttach(activity); ContextWrapper wrapper = componentContext; Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureComponentContext(); injectOnce(); }
}
