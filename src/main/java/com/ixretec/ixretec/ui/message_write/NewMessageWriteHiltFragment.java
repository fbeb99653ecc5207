/*
 * Base fragment that wraps its context on attach and then injects the concrete
 * NewMessageWriteFragment once, through the NewMessageWriteFragmentEntryPoint reached via u().
 * getContext returns the wrapper built in ensureContextWrapper, and onGetLayoutInflater clones its
 * inflater from a context derived through Sa.f_2. Both therefore depend on attachment having
 * happened first. The Sa.f_2 object behind u() is created lazily under a lock and reused
 * afterwards.
 */
package com.ixretec.ixretec.ui.message_write;

import Va.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class NewMessageWriteHiltFragment extends Fragment implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean hiltFlag;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees an instance fully
     * published by another thread.
     */
    private volatile Sa.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    NewMessageWriteHiltFragment() {
        super();
    }
    NewMessageWriteHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed holds on a first attach, when there is no wrapper yet, or when the
        // wrapper maps back to this same activity.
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
        // Only the first call builds the wrapper and reads hiltFlag; later attaches keep both
        // values.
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
        // Double-checked: the common path skips the lock, and the inner check stops two racing
        // threads from each creating one.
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
            // The flag is set before injecting because both onAttach overloads call inject(), so a
            // repeat call is a no-op.
            injected = true;
            ((NewMessageWriteFragmentEntryPoint) u()).injectNewMessageWriteFragment((NewMessageWriteFragment) Va.e_2.a(this));
        }
    }
    @Override
    public Context getContext() {
        // Returns null only with no base context and hiltFlag false; otherwise the wrapper is
        // ensured and returned.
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
