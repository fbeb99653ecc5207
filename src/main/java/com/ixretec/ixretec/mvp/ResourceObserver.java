/*
 * Routes each non-null Resource update from LiveData to a callback chosen by its status: first
 * onMessage for every update, then onSuccess, onLoading or onError. Null updates are dropped
 * without any callback.
 */
package com.ixretec.ixretec.mvp;

import androidx.lifecycle.Observer;

public abstract class ResourceObserver<T> implements Observer<Resource<T>> {

    @Override
    public void onChanged(Resource<T> t) {
        if (t == null) {
            return;
        }
        onMessage(t);
        switch (t.status) {
            case SUCCESS:
                onSuccess(t);
                break;
            case LOADING:
                onLoading(t);
                break;
            case ERROR:
                onError(t);
                break;
        }
    }

    public abstract void onLoading(Resource<T> resource);
    public abstract void onError(Resource<T> resource);
    public abstract void onSuccess(Resource<T> resource);

    // called with every update, before its status's callback
    public void onMessage(Resource<T> resource) {

    }


}
