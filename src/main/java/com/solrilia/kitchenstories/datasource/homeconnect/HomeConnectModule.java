/*
 * Builds the appliance client. createClient rejects null arguments, then constructs a
 * DefaultHomeConnectClient from the given base URL, a credentials object built from fixed string
 * literals, and the given secrets store. Each call creates a new client, and the module keeps no
 * fields.
 */
package com.solrilia.kitchenstories.datasource.homeconnect;

import com.solrilia.kitchenstories.homeconnect.model.auth.HomeConnectClientCredentials;
import com.solrilia.kitchenstories.homeconnect.sdk.DefaultHomeConnectClient;
import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectClient;
import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectSecretsStore;

import kotlin.jvm.internal.Intrinsics;

public final class HomeConnectModule {
    public final HomeConnectClient createClient(HomeConnectSecretsStore secretsStore, @HomeConnectBaseUrl String baseUrl) {
        Intrinsics.checkNotNullParameter(secretsStore, "secretsStore");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // Credentials are fixed here, so only the base URL and secrets store vary between calls.
        return new DefaultHomeConnectClient(baseUrl, new HomeConnectClientCredentials("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", "IdentifyAppliance%20Oven"), secretsStore);
    }
}
