/*
 * Recycler base fragment that forwards its adapter, V and data type parameters to
 * BaseRecyclerFragment. On attach it wraps its context and then injects the concrete
 * MessageFragment once, through the MessageFragmentEntryPoint reached via u(). getContext and the
 * cloned inflater from onGetLayoutInflater both use that wrapper, so attachment must come first.
 * The Sa.f_2 behind u() is built lazily under a lock and kept.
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

public abstract class MessageHiltRecyclerFragment<Adapter extends RecyclerView.Adapter<?>, V extends E2.a_2, DataType> extends BaseRecyclerFragment<Adapter, V, DataType> implements Va.c_2 {
    private ContextWrapper contextWrapper;
    private boolean hiltFlag;
    /**
     * Volatile so that the lock-free null check publishes the instance safely across threads.
     */
    private volatile Sa.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    MessageHiltRecyclerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed is true on a first attach, or when the stored wrapper resolves to
        // this same activity.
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
        // The wrapper and hiltFlag are fixed by the first attach; later calls leave them as they
        // are.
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
        // The inner re-check under the lock prevents two threads that both saw null from each
        // creating an instance.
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
            // Because both onAttach overloads reach inject(), setting the flag before injecting
            // makes injection happen once.
            injected = true;
            ((MessageFragmentEntryPoint) u()).injectMessageFragment((MessageFragment) Va.e_2.a(this));
        }
    }
    @Override
    public Context getContext() {
        // Without a base context and with hiltFlag false this yields null; in all other cases it
        // yields the wrapper.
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
