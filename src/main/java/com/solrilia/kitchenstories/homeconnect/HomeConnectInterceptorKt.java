/*
 * Declares an empty class with no fields or methods to call.
 */
package com.solrilia.kitchenstories.homeconnect;

public final class HomeConnectInterceptorKt {
}
