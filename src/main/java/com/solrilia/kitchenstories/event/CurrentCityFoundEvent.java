/*
 * Immutable event that carries one city name, annotated as non-null when constructed.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

public class CurrentCityFoundEvent {
    public final String cityName;

    public CurrentCityFoundEvent(@NonNull String cityName){
        this.cityName = cityName;
    }
}
