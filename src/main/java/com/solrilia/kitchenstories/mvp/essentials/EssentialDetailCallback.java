/*
 * Declares a package-private callback interface that has no methods.
 */
package com.solrilia.kitchenstories.mvp.essentials;

interface EssentialDetailCallback {
}
