/*
 * Publishes device locations as LiveData while it has active observers. Becoming active connects a
 * GoogleApiClient; its connected callback emits the last known location and subscribes to fused
 * location updates, and each update goes out through setValue. Becoming inactive unsubscribes and
 * disconnects, so updates stop when no observer is active.
 */
package com.ixretec.ixretec.ui.message_write;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationLiveData extends LiveData<Location> implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private GoogleApiClient locationClient;
    public LocationLiveData(Context context) {
        locationClient = new GoogleApiClient.Builder(context, this, this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        result.getErrorCode();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // This is null when no fix is cached, and then observers wait for the first update
        // instead.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(locationClient);
        if (lastLocation != null) {
            setValue(lastLocation);
        }
        // Connecting is asynchronous, so observers may have left before it finishes; updates are
        // requested only if some remain.
        if (hasActiveObservers()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, new LocationRequest(), this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        setValue(location);
    }

    @Override
    protected void onActive() {
        locationClient.connect();
    }

    @Override
    protected void onInactive() {
        // Calls through FusedLocationApi need a connected client, so if connect has not finished
        // only the disconnect runs.
        if (locationClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(locationClient,this);
        }
        locationClient.disconnect();
    }
}
