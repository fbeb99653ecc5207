/*
 * Base fragment that wraps its context on attach and then injects the concrete MessageFormFragment
 * once, through the MessageFormFragmentEntryPoint returned by u(). getContext hands out that
 * wrapper, and onGetLayoutInflater clones its inflater with a context from Sa.f_2. Both rely on
 * attachment having run first. The Sa.f_2 instance behind u() is built lazily under a lock and
 * kept for the fragment's lifetime.
 */
package com.ixretec.ixretec.ui.message_write.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class MessageFormHiltFragment extends Fragment implements Va.c_2 {
    private ContextWrapper contextWrapper;
    private boolean hiltFlag;
    /**
     * Volatile so that a thread skipping the lock in getComponentManager still sees a fully
     * constructed instance.
     */
    private volatile Sa.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    MessageFormHiltFragment() {
        super();
    }
    MessageFormHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed is true on a first attach, when contextWrapper is null, or when the
        // existing wrapper resolves to the same activity.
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
        // The wrapper and hiltFlag are computed once, on the first attach only.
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
        // The second null check inside the lock keeps two threads that both saw null from creating
        // two instances.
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
            // Because both onAttach overloads reach inject(), setting the flag first makes the
            // second call do nothing.
            injected = true;
            ((MessageFormFragmentEntryPoint) u()).injectMessageFormFragment((MessageFormFragment) Va.e_2.a(this));
        }
    }
    @Override
    public Context getContext() {
        // Without a base context and with hiltFlag false this yields null; in every other case the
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
