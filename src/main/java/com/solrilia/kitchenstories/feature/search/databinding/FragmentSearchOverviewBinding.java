/*
 * Binds a layout whose root is a LinearLayout to typed fields for its sixteen required children:
 * two material buttons, six SearchOverviewButton entries, a card, a premium badge, a search bar, a
 * surface frame, a toolbar and three plain separator views. Only bind creates instances, since the
 * constructor is private, and no inflate method is declared, so the caller inflates the view and
 * passes its root in. Every lookup must succeed or bind throws, so a returned object never holds a
 * null field.
 */
package com.solrilia.kitchenstories.feature.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.common.ui.material.MaterialSurfaceFrameLayout;
import com.solrilia.kitchenstories.feature.common.view.PremiumBadgeView;
import com.solrilia.kitchenstories.feature.common.view.SearchBarView;
import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class FragmentSearchOverviewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton materialButtonFirst;

  @NonNull
  public final MaterialButton materialButtonSecond;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View contentSeparator;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final MaterialSurfaceFrameLayout materialSurfaceLayout;

  @NonNull
  public final PremiumBadgeView premiumBadge;

  @NonNull
  public final SearchBarView searchBar;

  @NonNull
  public final SearchOverviewButton searchButtonFifth;

  @NonNull
  public final SearchOverviewButton searchButtonFirst;

  @NonNull
  public final SearchOverviewButton searchButtonFourth;

  @NonNull
  public final SearchOverviewButton searchButtonSecond;

  @NonNull
  public final SearchOverviewButton searchButtonSixth;

  @NonNull
  public final SearchOverviewButton searchButtonThird;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters come in a different order from the lookups in bind, so adding a view means matching
   * this signature at the constructor call, not the lookup order.
   */
  private FragmentSearchOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton materialButtonFirst, @NonNull MaterialButton materialButtonSecond,
      @NonNull MaterialCardView cardView,
      @NonNull View contentSeparator, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull MaterialSurfaceFrameLayout materialSurfaceLayout,
      @NonNull PremiumBadgeView premiumBadge, @NonNull SearchBarView searchBar,
      @NonNull SearchOverviewButton searchButtonFifth,
      @NonNull SearchOverviewButton searchButtonFirst,
      @NonNull SearchOverviewButton searchButtonFourth,
      @NonNull SearchOverviewButton searchButtonSecond,
      @NonNull SearchOverviewButton searchButtonSixth,
      @NonNull SearchOverviewButton searchButtonThird, @NonNull MaterialToolbar toolbar) {
    this.root = rootView;
    this.materialButtonFirst = materialButtonFirst;
    this.materialButtonSecond = materialButtonSecond;
    this.cardView = cardView;
    this.contentSeparator = contentSeparator;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.materialSurfaceLayout = materialSurfaceLayout;
    this.premiumBadge = premiumBadge;
    this.searchBar = searchBar;
    this.searchButtonFifth = searchButtonFifth;
    this.searchButtonFirst = searchButtonFirst;
    this.searchButtonFourth = searchButtonFourth;
    this.searchButtonSecond = searchButtonSecond;
    this.searchButtonSixth = searchButtonSixth;
    this.searchButtonThird = searchButtonThird;
    this.toolbar = toolbar;
  }

  /**
   * Lookups run in id order, not field order, and stop at the first null; for example, if both
   * dividers are missing, only dividerTop's id is reported, because its lookup comes first.
   */
  @NonNull
  public static FragmentSearchOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Each view is searched among the descendants of rootView and never on rootView itself, so
      // these ids must sit on children.
      id = R.id.a;
      MaterialButton materialButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonFirst == null) {
        break missingId;
      }

      id = R.id.b;
      MaterialButton materialButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonSecond == null) {
        break missingId;
      }

      id = R.id.c;
      // The six SearchOverviewButton lookups are spread among the other views, but all six must
      // exist; a layout with fewer buttons cannot bind.
      SearchOverviewButton searchButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonFirst == null) {
        break missingId;
      }

      id = R.id.f;
      // Typed only as View, so any widget class carrying this id is accepted; a typed lookup
      // instead throws ClassCastException on assignment when the found view has a different class.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.g;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.h;
      SearchOverviewButton searchButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonSecond == null) {
        break missingId;
      }

      id = R.id.j;
      SearchOverviewButton searchButtonThird = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonThird == null) {
        break missingId;
      }

      id = R.id.k;
      SearchOverviewButton searchButtonFourth = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonFourth == null) {
        break missingId;
      }

      id = R.id.l;
      SearchOverviewButton searchButtonFifth = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonFifth == null) {
        break missingId;
      }

      id = R.id.m;
      SearchOverviewButton searchButtonSixth = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonSixth == null) {
        break missingId;
      }

      id = R.id.n;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.o;
      PremiumBadgeView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.q;
      SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.r;
      // The same id resolves to a LinearLayout in FragmentSearchSubFeedBinding; sharing is
      // harmless because each bind searches only under its own root, but the expected class
      // follows the layout being bound.
      MaterialSurfaceFrameLayout materialSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.v;
      View contentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (contentSeparator == null) {
        break missingId;
      }

      id = R.id.J;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes only after all sixteen lookups succeed, so a missing child is reported
      // even when the root is not a LinearLayout, while a wrong root with every child present
      // throws ClassCastException here.
      return new FragmentSearchOverviewBinding((LinearLayout) rootView, materialButtonFirst,
          materialButtonSecond, cardView, contentSeparator, dividerBottom,
          dividerTop, materialSurfaceLayout, premiumBadge, searchBar, searchButtonFifth,
          searchButtonFirst, searchButtonFourth, searchButtonSecond, searchButtonSixth,
          searchButtonThird, toolbar);
    }
    // Reached only through a break, so id is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
