/*
 * Bottom sheet base that injects the concrete TurnoverReportBottomSheetDialog's dependencies
 * during attach. Either onAttach overload first builds the wrapped component context, then
 * injectOnce asks componentManager() for the component, casts it to
 * TurnoverReportBottomSheetInjector and passes this instance. The manager is created lazily on
 * first demand and shared by later calls; the wrapped context is reused by getContext, while the
 * layout inflater gets its own wrapper.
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

public abstract class TurnoverReportBottomSheetHiltBase extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean hiltCompatible;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so injection runs at most once per instance even if both
     * attach overloads execute.
     */
    private boolean injected = false;

    TurnoverReportBottomSheetHiltBase() {}

    /**
     * Package-private, so only subclasses in this package can extend; the layout id goes straight
     * to the superclass.
     */
    TurnoverReportBottomSheetHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both fields are set together on first use; hiltCompatible is read from the same super
     * context the wrapper is built around.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltCompatible = FragmentContextFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((TurnoverReportBottomSheetInjector) generatedComponent()).injectTurnoverReportBottomSheetDialog(
                (TurnoverReportBottomSheetDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before the first attach the super context is null and hiltCompatible is still
        // false, so null comes back; after detach with the flag true, the old wrapper is returned.
        if (super.getContext() == null && !hiltCompatible) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle b) {
        LayoutInflater i = super.onGetLayoutInflater(b);
        return i.cloneInContext(FragmentComponentManager.createInflaterContextWrapper(i, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
}
