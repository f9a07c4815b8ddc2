/*
 * Turns every broadcast it receives into a SystemLocaleChangedEvent posted on the default
 * EventBus, where subscribers react to the locale change.
 */
package com.solrilia.kitchenstories.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrilia.kitchenstories.base.event.SystemLocaleChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class LanguageChangeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent and its action are not inspected here.
        EventBus.getDefault().post(new SystemLocaleChangedEvent());
    }

}
