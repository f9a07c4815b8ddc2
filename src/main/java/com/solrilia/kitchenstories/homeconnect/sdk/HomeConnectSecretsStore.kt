package com.solrilia.kitchenstories.homeconnect.sdk

import com.solrilia.kitchenstories.homeconnect.model.auth.HomeConnectAccessToken

/**
 * Where the client keeps the user's Home Connect token; null while the user is not connected.
 */
interface HomeConnectSecretsStore {
    var homeConnectAuthToken: HomeConnectAccessToken?
}
