// Stand-in for FragNav's FragNavSwitchController (com.ncapdevi:frag-nav, not served by Maven Central).
// Own code, written from this app's callers: only the members they use.
package com.ncapdevi.fragnav;

/** Switches the shown tab on behalf of a tab history strategy, so that the host's tab bar follows. */
public interface FragNavSwitchController {
    void switchTab(int index, FragNavTransactionOptions transactionOptions);
}
