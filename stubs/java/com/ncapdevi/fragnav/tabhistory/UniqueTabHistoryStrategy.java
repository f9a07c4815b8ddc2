// Stand-in for FragNav's tabhistory.UniqueTabHistoryStrategy (com.ncapdevi:frag-nav, not served by Maven Central).
// Own code, written from this app's callers: only the members they use.
package com.ncapdevi.fragnav.tabhistory;

import com.ncapdevi.fragnav.FragNavSwitchController;

/**
 * Popping past a tab's root goes back to the tab visited before it; each tab is in that history
 * once, at the place of its last visit. The switch is asked of the given controller, so that the
 * host can mark the tab and then switch the stack.
 */
public final class UniqueTabHistoryStrategy extends NavigationStrategy {
    private final FragNavSwitchController fragNavSwitchController;

    public UniqueTabHistoryStrategy(FragNavSwitchController fragNavSwitchController) {
        this.fragNavSwitchController = fragNavSwitchController;
    }

    public FragNavSwitchController getFragNavSwitchController() {
        return fragNavSwitchController;
    }
}
