// Stand-in for FragNav's FragNavController (com.ncapdevi:frag-nav, not served by Maven Central).
// Own code, written from this app's callers: only the members they use. It keeps one stack of
// fragments per tab in one container of a FragmentManager; the fragments of the tabs not shown,
// and those under the top of a stack, are detached.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ncapdevi.fragnav.tabhistory.NavigationStrategy;
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragNavController {
    public static final Companion Companion = new Companion();

    private static final String KEY_PREFIX = FragNavController.class.getName() + ":";
    private static final String KEY_STACK_COUNT = KEY_PREFIX + "stackCount";
    private static final String KEY_STACK = KEY_PREFIX + "stack";
    private static final String KEY_CURRENT_INDEX = KEY_PREFIX + "currentIndex";
    private static final String KEY_TAG_COUNT = KEY_PREFIX + "tagCount";
    private static final String KEY_TAB_HISTORY = KEY_PREFIX + "tabHistory";

    private final FragmentManager fragmentManager;
    private final int containerId;

    /** Fragment tags per tab, the root first and the shown fragment last. */
    private final List<ArrayList<String>> stacks = new ArrayList<>();
    /** Tabs in the order of their last visit, each once; kept for a UniqueTabHistoryStrategy. */
    private final ArrayList<Integer> tabHistory = new ArrayList<>();
    /** The fragments this controller put on its stacks, by tag: the manager finds one only once its posted add ran. */
    private final Map<String, Fragment> fragments = new HashMap<>();
    private int currentStackIndex;
    private int tagCount;

    private RootFragmentListener rootFragmentListener;
    private NavigationStrategy navigationStrategy;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public RootFragmentListener getRootFragmentListener() {
        return rootFragmentListener;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    public NavigationStrategy getNavigationStrategy() {
        return navigationStrategy;
    }

    /** A new strategy starts with an empty tab history. */
    public void setNavigationStrategy(NavigationStrategy navigationStrategy) {
        this.navigationStrategy = navigationStrategy;
        tabHistory.clear();
    }

    public int getCurrentStackIndex() {
        return currentStackIndex;
    }

    /** The fragment on top of the current tab's stack, or null before initialize. */
    public Fragment getCurrentFrag() {
        if (currentStackIndex >= stacks.size()) {
            return null;
        }
        ArrayList<String> stack = stacks.get(currentStackIndex);
        return stack.isEmpty() ? null : find(stack.get(stack.size() - 1));
    }

    public boolean isRootFragment() {
        return currentStackIndex >= stacks.size() || stacks.get(currentStackIndex).size() <= 1;
    }

    /**
     * Restores the stacks saved by onSaveInstanceState (the FragmentManager restores the
     * fragments themselves); without saved stacks it makes one empty stack per root fragment
     * and shows the root of the given tab.
     */
    public void initialize(int index, Bundle savedInstanceState) {
        if (rootFragmentListener == null) {
            throw new IllegalStateException("A RootFragmentListener must be set before initialize");
        }
        stacks.clear();
        tabHistory.clear();
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_STACK_COUNT)) {
            int count = savedInstanceState.getInt(KEY_STACK_COUNT);
            for (int i = 0; i < count; i++) {
                ArrayList<String> stack = savedInstanceState.getStringArrayList(KEY_STACK + i);
                stacks.add(stack != null ? stack : new ArrayList<>());
            }
            currentStackIndex = savedInstanceState.getInt(KEY_CURRENT_INDEX);
            tagCount = savedInstanceState.getInt(KEY_TAG_COUNT);
            ArrayList<Integer> history = savedInstanceState.getIntegerArrayList(KEY_TAB_HISTORY);
            if (history != null) {
                tabHistory.addAll(history);
            }
            return;
        }
        int count = rootFragmentListener.getNumberOfRootFragments();
        for (int i = 0; i < count; i++) {
            stacks.add(new ArrayList<>());
        }
        checkIndex(index);
        currentStackIndex = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        showTopOfStack(transaction, index);
        commit(transaction);
        recordTab(index);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_STACK_COUNT, stacks.size());
        for (int i = 0; i < stacks.size(); i++) {
            outState.putStringArrayList(KEY_STACK + i, stacks.get(i));
        }
        outState.putInt(KEY_CURRENT_INDEX, currentStackIndex);
        outState.putInt(KEY_TAG_COUNT, tagCount);
        outState.putIntegerArrayList(KEY_TAB_HISTORY, tabHistory);
    }

    public void switchTab(int index) {
        switchTab(index, null);
    }

    /** Shows the top of the given tab's stack, making its root fragment on the first visit. */
    public void switchTab(int index, FragNavTransactionOptions transactionOptions) {
        checkIndex(index);
        Fragment current = getCurrentFrag();
        if (index != currentStackIndex || current == null) {
            FragmentTransaction transaction = beginTransaction(transactionOptions, false);
            if (current != null) {
                transaction.detach(current);
            }
            currentStackIndex = index;
            showTopOfStack(transaction, index);
            commit(transaction);
        }
        recordTab(index);
    }

    public void pushFragment(Fragment fragment) {
        pushFragment(fragment, null);
    }

    /** Puts the fragment on top of the current tab's stack; the one below is detached. */
    public void pushFragment(Fragment fragment, FragNavTransactionOptions transactionOptions) {
        FragmentTransaction transaction = beginTransaction(transactionOptions, false);
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.detach(current);
        }
        addToStack(transaction, stacks.get(currentStackIndex), fragment);
        commit(transaction);
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, null);
    }

    /** Puts the fragment in place of the top of the current tab's stack. */
    public void replaceFragment(Fragment fragment, FragNavTransactionOptions transactionOptions) {
        FragmentTransaction transaction = beginTransaction(transactionOptions, false);
        ArrayList<String> stack = stacks.get(currentStackIndex);
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.remove(current);
        }
        if (!stack.isEmpty()) {
            fragments.remove(stack.remove(stack.size() - 1));
        }
        addToStack(transaction, stack, fragment);
        commit(transaction);
    }

    public boolean popFragment() {
        return popFragment(null);
    }

    /**
     * Removes the top of the current tab's stack. At the root, a UniqueTabHistoryStrategy goes
     * back to the tab visited before through its switch controller. Returns false when there was
     * nothing to go back to.
     */
    public boolean popFragment(FragNavTransactionOptions transactionOptions) {
        ArrayList<String> stack = stacks.isEmpty() ? null : stacks.get(currentStackIndex);
        if (stack != null && stack.size() > 1) {
            FragmentTransaction transaction = beginTransaction(transactionOptions, true);
            Fragment top = forget(stack.remove(stack.size() - 1));
            if (top != null) {
                transaction.remove(top);
            }
            showTopOfStack(transaction, currentStackIndex);
            commit(transaction);
            return true;
        }
        if (navigationStrategy instanceof UniqueTabHistoryStrategy) {
            tabHistory.remove(Integer.valueOf(currentStackIndex));
            if (!tabHistory.isEmpty()) {
                int previous = tabHistory.get(tabHistory.size() - 1);
                ((UniqueTabHistoryStrategy) navigationStrategy).getFragNavSwitchController()
                        .switchTab(previous, transactionOptions);
                return true;
            }
        }
        return false;
    }

    public void clearStack() {
        clearStack(null);
    }

    /** Removes every fragment of the current tab's stack above its root and shows the root. */
    public void clearStack(FragNavTransactionOptions transactionOptions) {
        ArrayList<String> stack = stacks.get(currentStackIndex);
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = beginTransaction(transactionOptions, true);
        while (stack.size() > 1) {
            Fragment fragment = forget(stack.remove(stack.size() - 1));
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        showTopOfStack(transaction, currentStackIndex);
        commit(transaction);
    }

    /**
     * Shows the dialog as a child of the current fragment, so that the dialog can reach that
     * fragment as its parent; without a current fragment, in this controller's manager.
     */
    public void showDialogFragment(DialogFragment dialogFragment) {
        if (dialogFragment == null) {
            return;
        }
        Fragment current = getCurrentFrag();
        FragmentManager manager = current != null && current.isAdded() ? current.getChildFragmentManager() : fragmentManager;
        dialogFragment.show(manager, dialogFragment.getClass().getName());
    }

    // The static forms that compiled Kotlin callers use for calls leaving out the options: a set
    // bit of mask marks a left-out argument, which then takes its default, null.

    public static void switchTab$default(FragNavController controller, int index, FragNavTransactionOptions transactionOptions, int mask, Object unused) {
        controller.switchTab(index, (mask & 2) != 0 ? null : transactionOptions);
    }

    public static void pushFragment$default(FragNavController controller, Fragment fragment, FragNavTransactionOptions transactionOptions, int mask, Object unused) {
        controller.pushFragment(fragment, (mask & 2) != 0 ? null : transactionOptions);
    }

    public static boolean popFragment$default(FragNavController controller, FragNavTransactionOptions transactionOptions, int mask, Object unused) {
        return controller.popFragment((mask & 1) != 0 ? null : transactionOptions);
    }

    public static void clearStack$default(FragNavController controller, FragNavTransactionOptions transactionOptions, int mask, Object unused) {
        controller.clearStack((mask & 1) != 0 ? null : transactionOptions);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= stacks.size()) {
            throw new IndexOutOfBoundsException("Tab index " + index + " is outside the " + stacks.size() + " root fragments");
        }
    }

    private void recordTab(int index) {
        tabHistory.remove(Integer.valueOf(index));
        tabHistory.add(index);
    }

    private void showTopOfStack(FragmentTransaction transaction, int index) {
        ArrayList<String> stack = stacks.get(index);
        if (stack.isEmpty()) {
            addToStack(transaction, stack, rootFragmentListener.getRootFragment(index));
            return;
        }
        Fragment top = find(stack.get(stack.size() - 1));
        if (top != null) {
            transaction.attach(top);
        }
    }

    private void addToStack(FragmentTransaction transaction, ArrayList<String> stack, Fragment fragment) {
        String tag = fragment.getClass().getName() + (++tagCount);
        transaction.add(containerId, fragment, tag);
        stack.add(tag);
        fragments.put(tag, fragment);
    }

    /** The fragment of the tag, also one whose add is still posted. */
    private Fragment find(String tag) {
        Fragment fragment = fragments.get(tag);
        return fragment != null ? fragment : fragmentManager.findFragmentByTag(tag);
    }

    /** The fragment of a tag taken off its stack. */
    private Fragment forget(String tag) {
        Fragment fragment = find(tag);
        fragments.remove(tag);
        return fragment;
    }

    private FragmentTransaction beginTransaction(FragNavTransactionOptions options, boolean popping) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (options != null) {
            if (popping) {
                transaction.setCustomAnimations(options.getPopEnterAnimation(), options.getPopExitAnimation());
            } else {
                transaction.setCustomAnimations(options.getEnterAnimation(), options.getExitAnimation());
            }
        }
        return transaction;
    }

    /**
     * Commits as a FragmentManager does, posted: a call from inside a running transaction (a
     * fragment's onResume) runs after it. getCurrentFrag tells the shown fragment from the stacks at once.
     */
    private void commit(FragmentTransaction transaction) {
        transaction.commit();
    }

    /** Supplies the root fragment of each tab. */
    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
