/*
 * Ties the views of an inflated profile header layout to typed final fields, so callers reach them
 * without doing their own lookups. bind resolves ten views under a root by resource ID, one after
 * another, and returns a filled binding only when every lookup succeeds. inflate first adds the
 * layout to a parent and then runs bind on that parent. The private constructor makes bind the
 * only way to get an instance, and an instance never changes once built.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.feature.common.view.NestedCoordinatorLayout;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.ui.main.UserInformationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ViewCollapsingToolbarProfileBinding {
  /**
   * The view that bind searched, kept as given; when the binding comes from inflate, this is the
   * parent passed in, not a newly created child.
   */
  private final View rootView;

  public final ImageView headerImage;

  public final View headerOverlay;

  public final NestedCoordinatorLayout coordinatorLayout;

  public final TabLayout tabLayout;

  public final AppBarLayout appBarLayout;

  public final UserInformationView userInformationView;

  public final AppBarLayout stickyAppBarLayout;

  public final ViewPager2 viewPager;

  public final Toolbar toolbar;

  public final View contentOverlay;

  private ViewCollapsingToolbarProfileBinding(View rootView, ImageView headerImage,
      View headerOverlay, NestedCoordinatorLayout coordinatorLayout, TabLayout tabLayout,
      AppBarLayout appBarLayout, UserInformationView userInformationView,
      AppBarLayout stickyAppBarLayout, ViewPager2 viewPager, Toolbar toolbar,
      View contentOverlay) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerOverlay = headerOverlay;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.appBarLayout = appBarLayout;
    this.userInformationView = userInformationView;
    this.stickyAppBarLayout = stickyAppBarLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.contentOverlay = contentOverlay;
  }


  /**
   * Looks each ID up under rootView in a fixed order and casts the result to the field's type, so
   * a view of another type with a matching ID fails with ClassCastException rather than with the
   * missing-view error.
   */
  public static ViewCollapsingToolbarProfileBinding bind(View rootView) {
    View contentOverlay;
    View headerOverlay;
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the ID that failed,
    // which skips the return so the code below reports that one ID; for example, if the views for
    // R.id.M and R.id.N are found but the one for R.id.O is absent, id stays R.id.O and its
    // resource name goes into the message.
    missingId: {
      id = R.id.M;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.N;
      headerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (headerOverlay == null) {
        break missingId;
      }

      id = R.id.O;
      NestedCoordinatorLayout coordinatorLayout = (NestedCoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.Q;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.R;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.S;
      UserInformationView userInformationView = (UserInformationView) ViewBindings.findChildViewById(rootView, id);
      if (userInformationView == null) {
        break missingId;
      }

      id = R.id.T;
      AppBarLayout stickyAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickyAppBarLayout == null) {
        break missingId;
      }

      id = R.id.U;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.X;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Y;
      contentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (contentOverlay == null) {
        break missingId;
      }

      return new ViewCollapsingToolbarProfileBinding(rootView, headerImage, headerOverlay,
          coordinatorLayout, tabLayout, appBarLayout, userInformationView, stickyAppBarLayout,
          viewPager, toolbar, contentOverlay);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if those resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewCollapsingToolbarProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Requires a non-null parent because the layout is attached straight to it and parent itself
    // becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    // With the two-argument inflate and a non-null parent, the inflated views are added to parent,
    // so the bind call below searches parent for them.
    inflater.inflate(R.layout.q, parent);
    return bind(parent);
  }
}
