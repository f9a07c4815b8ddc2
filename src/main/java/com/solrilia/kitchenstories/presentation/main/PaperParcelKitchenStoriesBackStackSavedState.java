/*
 * Turns a KitchenStoriesBackStackSavedState into Parcel data and back, so the stack of
 * bottom-navigation tabs and each tab's fragment tags can be parcelled. writeToParcel writes two
 * values: the ordered tab stack, then the per-tab map of fragment tag sets. CREATOR's
 * createFromParcel reads them in that same order and passes them to the constructor. Both values
 * go through Java serialization adapters, so every tab, tag and set inside them must be
 * Serializable.
 */
package com.solrilia.kitchenstories.presentation.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import com.solrilia.kitchenstories.feature.common.FragmentTag;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;

final class PaperParcelKitchenStoriesBackStackSavedState {
  /**
   * Serializes the whole ArrayList as one value, so the tabs come back in the order they were
   * written.
   */
  static final TypeAdapter<ArrayList<BottomNavigationTab>> BOTTOM_NAVIGATION_TAB_ARRAY_LIST_SERIALIZABLE_ADAPTER =
      new SerializableAdapter<ArrayList<BottomNavigationTab>>();

  /**
   * Serializes the map with its Set values as a single object, so the sets need no per-entry
   * adapter.
   */
  static final TypeAdapter<HashMap<BottomNavigationTab, Set<FragmentTag>>>
      BOTTOM_NAVIGATION_TAB_FRAGMENT_TAG_SET_HASH_MAP_SERIALIZABLE_ADAPTER = new SerializableAdapter<HashMap<BottomNavigationTab, Set<FragmentTag>>>();

  static final Parcelable.Creator<KitchenStoriesBackStackSavedState> CREATOR = new Creator<KitchenStoriesBackStackSavedState>() {
    @Override
    public KitchenStoriesBackStackSavedState createFromParcel(Parcel parcel) {
      ArrayList<BottomNavigationTab> currentTabStack =
          BOTTOM_NAVIGATION_TAB_ARRAY_LIST_SERIALIZABLE_ADAPTER.readFromParcel(parcel);
      HashMap<BottomNavigationTab, Set<FragmentTag>> perTabStackMap =
          BOTTOM_NAVIGATION_TAB_FRAGMENT_TAG_SET_HASH_MAP_SERIALIZABLE_ADAPTER.readFromParcel(parcel);
      return new KitchenStoriesBackStackSavedState(currentTabStack, perTabStackMap);
    }

    @Override
    public KitchenStoriesBackStackSavedState[] newArray(int size) {
      return new KitchenStoriesBackStackSavedState[size];
    }
  };

  private PaperParcelKitchenStoriesBackStackSavedState() {
  }

  /**
   * value must not be null, because both getters are called on it directly. The write order here
   * fixes the read order in createFromParcel.
   */
  static void writeToParcel(KitchenStoriesBackStackSavedState value, Parcel dest, int flags) {
    BOTTOM_NAVIGATION_TAB_ARRAY_LIST_SERIALIZABLE_ADAPTER.writeToParcel(value.getCurrentTabStack(), dest, flags);
    BOTTOM_NAVIGATION_TAB_FRAGMENT_TAG_SET_HASH_MAP_SERIALIZABLE_ADAPTER.writeToParcel(value.getPerTabStackMap(), dest, flags);
  }
}
