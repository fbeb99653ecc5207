/*
 * Base fragment that wraps its context on attach and then injects the concrete NestedReplyFragment
 * once, through the NestedReplyFragmentEntryPoint returned by u(). The wrapper is what getContext
 * returns and what shapes the inflater cloned in onGetLayoutInflater, so both depend on
 * attachment. The Sa.f_2 behind u() is created on first use under a lock and then reused.
 */
package com.ixretec.ixretec.ui.messages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class NestedReplyHiltFragment extends Fragment implements Va.c_2 {
    private ContextWrapper contextWrapper;
    private boolean hiltFlag;
    /**
     * Volatile so that threads skipping the lock in getComponentManager still see a fully built
     * instance.
     */
    private volatile Sa.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    NestedReplyHiltFragment() {
        super();
    }
    NestedReplyHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed holds on a first attach, or when the existing wrapper resolves to
        // the activity now attaching.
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
        // Built only once; the first attach's context decides both the wrapper and hiltFlag.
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
        // The lock is taken only while the field is null, and the re-check inside it keeps
        // creation to a single instance.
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
            // The flag is set before injecting because both onAttach overloads call inject(), so
            // the repeat call returns at once.
            injected = true;
            ((NestedReplyFragmentEntryPoint) u()).injectNestedReplyFragment((NestedReplyFragment) Va.e_2.a(this));
        }
    }
    @Override
    public Context getContext() {
        // Null results only from a null base context combined with hiltFlag false; otherwise the
        // wrapper is returned.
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
