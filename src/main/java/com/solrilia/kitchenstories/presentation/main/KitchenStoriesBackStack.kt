package com.solrilia.kitchenstories.presentation.main

import android.os.Parcelable
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationTab

/**
 * Manages the whole back stack of the app tabs and fragments.
 */
internal class KitchenStoriesBackStack(
  private val initialTab: BottomNavigationTab,
  private val supportedFragmentTagMap: Map<BottomNavigationTab, List<FragmentTag>>
) {

  /**
   * Each tab starts with only its first tag as root; an empty tag list throws. mutableSetOf keeps
   * insertion order, so last() is the top of a tab's stack.
   */
  private val perTabStackMap =
    supportedFragmentTagMap.mapValuesTo(mutableMapOf<BottomNavigationTab, MutableSet<FragmentTag>>()) { entry ->
      mutableSetOf(entry.value.first())
    }

  /**
   * Ordered set of visited tabs with the current tab last; each tab appears at most once.
   */
  private val tabStack = mutableSetOf(initialTab)

  // maps every supported fragment tag to the tab it belongs to
  private val tabByFragmentTag =
    mutableMapOf<FragmentTag, BottomNavigationTab>().apply {
      // If a tag is listed under two tabs, the later tab wins.
      supportedFragmentTagMap.forEach { (tab, tags) ->
        tags.forEach { tag -> put(tag, tab) }
      }
    }

  /**
   * Pushes a new [fragmentTag] on the current tab. If the tag is on another tab,
   * it activates that tab. If it's the same tag as the current fragment, it's ignored.
   *
   * If the tag is already on the stack, it goes back to it, removing all the fragments
   * between the `currentBackStackTag` and `fragmentTag`.
   */
  fun openFragment(fragmentTag: FragmentTag) {
    val tab = tabByFragmentTag[fragmentTag]
      ?: throw IllegalArgumentException("Fragment tag not supported")

    if (getCurrentTab() != tab) {
      val tabFragmentTags = supportedFragmentTagMap[tab]!!
      // An inactive tab can only be entered at its root (index 0).
      if (tabFragmentTags.indexOf(fragmentTag) > 0) {
        throw IllegalStateException(
          "Opening anything other than the initial fragmentTag on an inactive tab is not supported yet."
        )
      }

      // Going back to a tab already on the stack resets every tab above it to its root, then the
      // target tab itself.
      if (tabStack.contains(tab)) {
        popCurrentTab()
        while (getCurrentTab() != tab) {
          tabStack.removeLastElement()
          popCurrentTab()
        }
      } else {
        tabStack.add(tab)
      }
    }

    perTabStackMap[getCurrentTab()]?.apply {
      if (contains(fragmentTag)) {
        // Trims the stack back to the existing entry instead of adding a duplicate.
        while (last() != fragmentTag) {
          removeLastElement()
        }
      } else {
        add(fragmentTag)
      }
    }
  }

  /**
   * Selects a new tab, bringing the stack of another tab to the foreground.
   *
   * Returns the last tag of that tabs stack.
   **/
  fun selectTab(newTab: BottomNavigationTab): FragmentTag {
    // Remove then add moves the tab to the end; adding an element already in the set would not
    // change its position.
    if (tabStack.contains(newTab)) {
      tabStack.remove(newTab)
    }
    tabStack.add(newTab)

    perTabStackMap[newTab]?.lastOrNull()?.let {
      return it
    }

    throw IllegalStateException("Back stack map corrupted")
  }

  /**
   * Returns the last tag of the current tab stack
   */
  fun getCurrentFragmentTag(): FragmentTag {
    perTabStackMap[tabStack.last()]?.last()?.let {
      return it
    }

    throw IllegalStateException("Back stack map corrupted")
  }

  /**
   * Returns the currently selected tab.
   */
  fun getCurrentTab() = tabStack.last()

  /**
   * Returns the whole back stack state, so it's ready to be restored
   */
  fun saveState(): Parcelable {
    return KitchenStoriesBackStackSavedState(
      ArrayList(tabStack), HashMap(perTabStackMap)
    )
  }

  /**
   * Removes the top of the back stack and returns its tag, or null if there is nothing to go back to.
   **/
  fun getBackFragmentTag(): FragmentTag? {
    // In every branch the returned tag is the one being left, not the new top.
    return if (perTabStackMap[getCurrentTab()]!!.size > 1) {
      perTabStackMap[getCurrentTab()]?.removeLastElement()
        ?: throw IllegalStateException("Back stack map corrupted")
    } else if (tabStack.size > 1) {
      // Only reached with a root-only tab, so this returns that root while dropping the tab.
      perTabStackMap[tabStack.removeLastElement()]?.last()
        ?: throw IllegalStateException("Back stack map corrupted")
    } else if (getCurrentTab() != initialTab) {
      val backTag = perTabStackMap[getCurrentTab()]?.last()
      tabStack.removeLastElement()
      tabStack.add(initialTab)
      backTag ?: throw IllegalStateException("Back stack map corrupted")
    } else {
      null // user is on the root of the first tab, so there's nothing else to go back to
    }
  }

  /**
   * Clears the whole back stack, going back to the root of the initial tab
   **/
  fun clearBackStack() {
    // Each step leaves one tab; the newly current tab is then reset to its root.
    while (getBackFragmentTag() != null) {
      popCurrentTab()
    }
  }

  /**
   * Checks if a tab is at the start state, aka without other fragments open on top of the initial one
   */
  fun isTabAtRoot(tab: BottomNavigationTab) = perTabStackMap[tab]!!.size == 1

  /**
   * Pops the [perTabStackMap] stack of the current tab until only its first fragment is left.
   */
  fun popCurrentTab() {
    while (perTabStackMap[getCurrentTab()]!!.size > 1) {
      perTabStackMap[getCurrentTab()]!!.removeLastElement()
    }
  }

  private fun <T> MutableSet<T>.removeLastElement() =
    lastOrNull()?.also { remove(it) }

  /**
   * Adds the saved stacks into the stacks of their tabs and restores the tab stack.
   * Restoring should only be done on the initial state of the back stack.
   */
  fun restoreState(savedState: Parcelable) {
    // Other Parcelable types are ignored. The root is already present, so addAll appends only the
    // tags above it.
    if (savedState is KitchenStoriesBackStackSavedState) {
      savedState.perTabStackMap.forEach { (tab, stack) ->
        perTabStackMap[tab]?.addAll(stack)
      }
      tabStack.clear()
      tabStack.addAll(savedState.currentTabStack)
    }
  }
}
