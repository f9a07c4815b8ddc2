/*
 * Empty marker interface with no members, so it declares no bindings itself.
 */
package com.solrilia.kitchenstories.ads;

public interface AdModule {
}
