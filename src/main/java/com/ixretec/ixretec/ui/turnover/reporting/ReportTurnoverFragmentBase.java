/*
 * Plain Fragment base that injects the concrete ReportTurnoverFragment's dependencies while
 * attaching. Attach first creates the wrapped context, then injectOnce pulls the component from
 * the manager that componentManager() builds on first demand, casts it to
 * ReportTurnoverFragmentInjector and passes this instance. The same wrapper serves getContext, the
 * inflater is cloned around a separate wrapper, and the default ViewModel factory is produced by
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class ReportTurnoverFragmentBase extends Fragment implements GeneratedComponentManager {
    private ContextWrapper componentContext; private boolean hiltCompatible;
    /**
     * The lock object guards only the first creation of componentManager; reads after that skip it
     * because the field is volatile.
     */
    private volatile FragmentComponentManager componentManager; private final Object componentManagerLock = new Object(); private boolean injected = false;
    ReportTurnoverFragmentBase() {}
    /**
     * Passes the layout resource id to Fragment; both constructors are package-private, so
     * subclasses must live in this package.
     */
    ReportTurnoverFragmentBase(int contentLayoutId) { super(contentLayoutId); }
    @Override public final Object generatedComponent() { return componentManager().generatedComponent(); }
    /**
     * Subclasses may override this to supply another manager; componentManager() calls it only
     * while no manager is stored.
     */
    protected FragmentComponentManager createComponentManager() { return new FragmentComponentManager(this); }
    private void ensureComponentContext() { if (componentContext == null) { componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this); hiltCompatible = FragmentContextFlags.isGetContextFixDisabled(super.getContext()); } }
    /**
     * Because injected is set before the call, an injection that throws is not retried by a later
     * attach.
     */
    protected void injectOnce() { if (!injected) { injected = true; ((ReportTurnoverFragmentInjector) generatedComponent()).injectReportTurnoverFragment((ReportTurnoverFragment) UnsafeCasts.unsafeCast(this)); } }
    @Override public Context getContext() { if (super.getContext() == null && !hiltCompatible) return null; ensureComponentContext(); return componentContext; }
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }
    @Override public void onAttach(Context c) { super.onAttach(c); ensureComponentContext(); injectOnce(); }
    @Override public LayoutInflater onGetLayoutInflater(Bundle b) { LayoutInflater i = super.onGetLayoutInflater(b); return i.cloneInContext(FragmentComponentManager.createInflaterContextWrapper(i, this)); }
    public final FragmentComponentManager componentManager() { if (componentManager == null) { synchronized (componentManagerLock) { if (componentManager == null) componentManager = createComponentManager(); } } return componentManager; }
    @Override public void onAttach(Activity activity) { super.onAttach(activity); ContextWrapper wrapper = componentContext; Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureComponentContext(); injectOnce(); }
}
