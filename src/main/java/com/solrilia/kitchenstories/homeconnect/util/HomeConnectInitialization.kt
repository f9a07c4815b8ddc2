/*
 * Declares an empty class with no members or behaviour.
 */
package com.solrilia.kitchenstories.homeconnect.util

class HomeConnectInitializationKt
