package com.ixretec.ixretec.mvp;

import androidx.lifecycle.Observer;

public abstract class ResourceObserver<T> implements Observer<Resource<T>> {

    @Override
    public void onChanged(Resource<T> t) {
        // Null updates trigger no callback at all.
        if (t == null) {
            return;
        }
        if (t.message != null) {
            onMessage(t);
        }
        // A status outside these three triggers only onMessage, if the resource has a message.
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

    // called before the status callback when the resource carries a message
    public void onMessage(Resource<T> resource) {

    }


}
