/*
 * Shows another user's cookbooks in a grid. createFor builds the fragment and stores the user's
 * object id as an argument, and onCreate turns that id back into a user reference. onResume asks
 * the ProfileManager to load that user's cookbooks, and the resulting UsersCookbooksLoadedEvent,
 * handled on the main thread, builds a fresh grid adapter from the list. The list view is bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.UsersCookbooksLoadedEvent;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.module.ProfileModule;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.base.BaseFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OtherProfileContentFragment extends BaseFragment {
  private static final String ARG_ID = "userId";

  public static final String TAG = OtherProfileContentFragment.class.getSimpleName();

  @Inject ProfileManager mProfileManager;
  @Bind(R.id.fragment_other_profile_content_list) RecyclerView mContentList;

  private KSUser mCurrentUser;

  public OtherProfileContentFragment() {
  }

  private int spanCount;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    // Fails fast when the fragment was created without createFor, since every later load needs the
    // user id.
    if (args == null || !args.containsKey(ARG_ID))
      throw new IllegalArgumentException("Should contain arguments. Try static constructor");

    // Parse's createWithoutData builds a user object holding only the object id; none of its other
    // fields are fetched here.
    mCurrentUser = KSUser.createWithoutData(KSUser.class, args.getString(ARG_ID));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Read on each view creation, so the column count follows the current resource configuration.
    spanCount = getResources().getInteger(R.integer.numberGridColumns);
    View root = inflater.inflate(R.layout.fragment_other_profile_content, container, false);
    ButterKnife.bind(this, root);

    return root;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so each return to the fragment starts a new load and, through the
    // event, builds a new adapter.
    mProfileManager.loadCookbooksOfUser(mCurrentUser);
  }

  @Override
  public void onDestroyView() {
    ButterKnife.unbind(this);
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onLoadCookbook(UsersCookbooksLoadedEvent event) {
    createAdapter(event.cookbooks);

  }

  private void createAdapter(List<KSCookbook> cookbookList) {
    // Each event replaces both the layout manager and the adapter; for example, three cookbooks
    // become three real items, laid out spanCount per row.
    mContentList.setLayoutManager(new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false));

    List<CookbookItem> items = new ArrayList<>();
    for (KSCookbook book : cookbookList) {
      items.add(CookbookItem.createReal(book));
    }
    OtherProfileCookbookAdapter mAdapter = OtherProfileCookbookAdapter.createForOtherProfileCookbooks(
        this,
        items
    );
    inject(mAdapter);

    mContentList.setAdapter(mAdapter);
    mContentList.setVisibility(View.VISIBLE);
  }

  @Override protected Object[] getModules() {
    return new Object[]{new ProfileModule()};
  }

  public static OtherProfileContentFragment createFor(@NonNull KSUser user) {
    Bundle args = new Bundle();
    // Only the object id is stored; onCreate rebuilds the user from it.
    args.putString(ARG_ID, user.getObjectId());

    OtherProfileContentFragment frg = new OtherProfileContentFragment();
    frg.setArguments(args);
    return frg;
  }
}
