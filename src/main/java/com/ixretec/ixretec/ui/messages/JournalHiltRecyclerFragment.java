/*
 * Recycler base fragment that passes its adapter, V and data type parameters on to
 * BaseRecyclerFragment. On attach it wraps its context and then injects the concrete
 * JournalFragment once, through the JournalFragmentEntryPoint from u(). getContext and
 * onGetLayoutInflater both use the wrapper, so they depend on attachment. The Sa.f_2 behind u() is
 * created lazily under a lock and reused afterwards.
 */
package com.ixretec.ixretec.ui.messages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseRecyclerFragment;

public abstract class JournalHiltRecyclerFragment<Adapter extends RecyclerView.Adapter<?>, V extends E2.a_2, DataType> extends BaseRecyclerFragment<Adapter, V, DataType> implements Va.c_2 {
    private ContextWrapper contextWrapper;
    private boolean hiltFlag;
    /**
     * Volatile so the unsynchronized read in getComponentManager never sees a partly constructed
     * object.
     */
    private volatile Sa.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    JournalHiltRecyclerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed holds when there is no wrapper yet or when the existing one maps
        // back to the activity now attaching.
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
        // Only the first call builds the wrapper and reads hiltFlag; re-attaching reuses both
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
        // Checked once without the lock for speed and again inside it, so at most one instance is
        // created.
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
            // The flag is set first because both onAttach overloads call inject(), which makes the
            // second call a no-op.
            injected = true;
            ((JournalFragmentEntryPoint) u()).injectJournalFragment((JournalFragment) Va.e_2.a(this));
        }
    }
    @Override
    public Context getContext() {
        // Returns null only when the base context is null and hiltFlag is false; otherwise it
        // returns the ensured wrapper.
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
