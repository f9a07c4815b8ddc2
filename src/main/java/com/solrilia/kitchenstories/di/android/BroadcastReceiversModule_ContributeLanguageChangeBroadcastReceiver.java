/*
 * Holds the AndroidInjector subcomponent that injects LanguageChangeBroadcastReceiver; the nested
 * Factory creates one injector per receiver instance, and the private constructor blocks
 * instantiation.
 */
package com.solrilia.kitchenstories.di.android;

import com.solrilia.kitchenstories.broadcastreceiver.LanguageChangeBroadcastReceiver;

import dagger.android.AndroidInjector;

public abstract class BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver {
    private BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver() {
    }

    public interface LanguageChangeBroadcastReceiverSubcomponent extends AndroidInjector<LanguageChangeBroadcastReceiver> {
        interface Factory extends AndroidInjector.Factory<LanguageChangeBroadcastReceiver> {
        }
    }
}
