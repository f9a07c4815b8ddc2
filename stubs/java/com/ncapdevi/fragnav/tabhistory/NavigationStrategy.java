// Stand-in for FragNav's tabhistory.NavigationStrategy (com.ncapdevi:frag-nav, not served by Maven Central).
// Own code, written from this app's callers: only the members they use.
package com.ncapdevi.fragnav.tabhistory;

/** How FragNavController.popFragment behaves once the current tab is at its root fragment. */
public abstract class NavigationStrategy {
    NavigationStrategy() {
    }
}
