/*
 * Finds the device's current city once and posts it as a CurrentCityFoundEvent on the given
 * EventBus. getCurrentCity registers a CityNameListener for network-provider fixes. The listener
 * reverse-geocodes each fix. At the first fix that yields an address, it unregisters and posts
 * "locality, country". If the provider reports it is temporarily unavailable or out of service,
 * the listener unregisters and makes one attempt with the last known network location. No event is
 * posted if geocoding finds no address.
 */
package com.solrilia.kitchenstories.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Looper;

import com.solrilia.kitchenstories.event.CurrentCityFoundEvent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationHelper {
    public static void getCurrentCity(Context context, EventBus eventBus) {
        LocationManager locationManager = getLocationManager(context);
        // A minimum time and distance of 0 deliver every update, and the main looper runs all
        // listener callbacks on the main thread.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, new CityNameListener(eventBus, context), Looper.getMainLooper());
    }

    private static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Address getAddressFromLocation(Context mContext, Location location) {
        Geocoder gcd = new Geocoder(mContext, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // At most one result is requested, and the method returns null for an empty result or
            // an IOException.
            addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0)
                return addresses.get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getCityString(Address address) {
        // String concatenation turns a null part into the text "null", so this never returns null.
        return address.getLocality() + ", " + address.getCountryName();
    }

    static class CityNameListener implements LocationListener {
        private final EventBus mEventBus;
        private final LocationManager locManager;
        private final Context mContext;

        public CityNameListener(EventBus eventBus, Context context) {
            mContext = context;
            locManager = LocationHelper.getLocationManager(mContext);
            mEventBus = eventBus;
        }

        @Override
        public void onLocationChanged(Location location) {
            Address add = getAddressFromLocation(mContext, location);
            if (add != null) {
                // The listener unregisters before posting, so later fixes post nothing more; when
                // no address is found it stays registered and tries again on the next fix.
                locManager.removeUpdates(this);
                String cityName = getCityString(add);
                if (cityName != null)
                    mEventBus.post(new CurrentCityFoundEvent(cityName));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // provider unavailable: fall back to the last known location
            if (status == LocationProvider.TEMPORARILY_UNAVAILABLE || status == LocationProvider.OUT_OF_SERVICE) {
                locManager.removeUpdates(this);
                // The listener is already removed, so this cached fix is the only attempt; if it
                // is null or gives no address, no event is posted.
                Location location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    Address add = getAddressFromLocation(mContext, location);
                    if (add != null) {
                        String cityName = getCityString(add);
                        if (cityName != null)
                            mEventBus.post(new CurrentCityFoundEvent(cityName));
                    }
                }
            }
        }

        /**
         * Changes to the provider being enabled or disabled are ignored; only status changes
         * trigger the fallback.
         */
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }
}
