package com.ixretec.ixretec.ui.message_write;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.lifecycle.O_2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

/**
 * Publishes the device location while observed. It sends the last known fix on connect, then live
 * updates until the last observer leaves.
 */
public class LocationLiveData extends O_2<Location> implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, s7.g_2 {
    private GoogleApiClient locationClient;
    public LocationLiveData(Context context) {
        locationClient = new GoogleApiClient.Builder(context, this, this)
                .addApi(s7.h_2.a)
                .build();
    }

    @Override
    public void onConnectionFailed(Y6.b_2 result) {
        result.i();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Null when no fix is cached. In that case the current value is left as it was.
        Location lastLocation = s7.h_2.b.b(locationClient);
        if (lastLocation != null) {
            setValue(lastLocation);
        }
        // Updates are requested only if an observer is still present when the connection completes
        // late.
        if (hasActiveObservers()) {
            s7.h_2.b.c(locationClient, new LocationRequest().f0(1), this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void a(Location location) {
        setValue(location);
    }

    @Override
    protected void onActive() {
        locationClient.d();
    }

    @Override
    protected void onInactive() {
        // Removing updates requires a connected client. Disconnect runs whether or not it was
        // connected.
        if (locationClient.j()) {
            s7.h_2.b.a(locationClient,this);
        }
        locationClient.e();
    }
}
