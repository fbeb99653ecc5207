/*
 * Bottom-sheet dialog base that wraps its context on attach and then injects the concrete
 * ReplyActionsBottomSheetDialog once, through the ReplyActionsBottomSheetDialogEntryPoint from
 * u(). getContext returns the wrapper, and onGetLayoutInflater clones the inflater with a
 * Sa.f_2-derived context, so the sheet's views are inflated against it. The Sa.f_2 behind u() is
 * created lazily under a lock and reused.
 */
package com.ixretec.ixretec.ui.messages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class ReplyActionsHiltBottomSheet extends BottomSheetDialogFragment implements Va.c_2 {
    private ContextWrapper contextWrapper;
    private boolean hiltFlag;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a completely constructed
     * object.
     */
    private volatile Sa.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    ReplyActionsHiltBottomSheet() {
        super();
    }
    ReplyActionsHiltBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed holds when there is no wrapper yet, or when the stored wrapper maps
        // back to this same activity.
        Va.d_2.c(contextWrapper == null || Sa.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
    private void ensureContextWrapper() {
        // The first attach sets the wrapper and hiltFlag; later attaches reuse both.
        if (contextWrapper == null) {
            contextWrapper = Sa.f_2.b(super.getContext(), this);
            hiltFlag = Oa.a_2.a(super.getContext());
        }
    }
    @Override
    public final Object u() {
        return getComponentManager().u();
    }
    public final Sa.f_2 getComponentManager() {
        // Double-checked locking: the fast path avoids the lock, and the inner check ensures only
        // one instance is ever assigned.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    protected Sa.f_2 createComponentManager() {
        return new Sa.f_2(this);
    }
    protected void inject() {
        if (!injected) {
            // Both onAttach overloads call inject(), so the flag is set before injecting to make
            // any repeat call do nothing.
            injected = true;
            ((ReplyActionsBottomSheetDialogEntryPoint) u()).injectReplyActionsBottomSheetDialog((ReplyActionsBottomSheetDialog) Va.e_2.a(this));
        }
    }
    @Override
    public Context getContext() {
        // Returns null only when the base context is null and hiltFlag is false; otherwise it
        // ensures the wrapper and returns it.
        if (super.getContext() == null && !hiltFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ra.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(Sa.f_2.c(localInflater, this));
    }
}
