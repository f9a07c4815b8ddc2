/*
 * Shows four how-to video categories — cutting, basics, baking and homemade — each in its own
 * RecyclerView with a sticky title header. onCreateView reads a boolean resource to choose the
 * layout and scroll direction, and wires each list. initAdapters then queries Realm per category
 * and installs fresh adapters and header decorations. The same rebuild runs again when a
 * StatusUpdateEvent with status 5 arrives. Each list's cross-axis size is then fixed to its
 * adapter's item size.
 */
package com.solrilia.kitchenstories.ui.howto;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.module.ForThumbnailsOptions;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.search.SearchActivity;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.PauseOnScrollListener;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersDecoration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.realm.RealmResults;

import javax.inject.Inject;

public class HowToListFragment extends BaseFragment implements TrackEvent.TrackablePage {

	public static final  String TAG            = HowToListFragment.class.getSimpleName();
	/**
	 * Read in onCreateView. True gives vertically scrolling lists with a fixed width; false gives
	 * horizontal lists with a fixed height.
	 */
	private              boolean showHeadersOnTop;
	/**
	 * The lists are found by id in onCreateView, not bound by annotation.
	 */
	RecyclerView mKnifeSkillsList;
	RecyclerView mEverydayList;
	RecyclerView mBakingList;
	RecyclerView mHomemadeList;

	/**
	 * Each decoration is kept in a field so clearDecorations can remove it before initAdapters
	 * adds a new one. Without that step, every rebuild would add another header drawing to the
	 * same list.
	 */
	StickyRecyclerHeadersDecoration knifeTitleDecoration;
	StickyRecyclerHeadersDecoration basicsTitleDecoration;
	StickyRecyclerHeadersDecoration bakingTitleDecoration;
	StickyRecyclerHeadersDecoration homemadeTitleDecoration;

	HowToListAdapter mKnivesAdapter;
	HowToListAdapter mEverydayAdapter;
	HowToListAdapter mBakingAdapter;
	HowToListAdapter mHomemadeAdapter;

	/**
	 * Filled by the Dagger binding's injectMembers; initAdapters hands it to every adapter for
	 * thumbnail loading.
	 */
	@Inject @ForThumbnailsOptions DisplayImageOptions mOptionsForThumbnails;

	@Override
	@Nullable
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Without this call the fragment's onCreateOptionsMenu would not be called, and the search
		// entry would not appear.
		setHasOptionsMenu(true);

		showHeadersOnTop = getResources().getBoolean(R.bool.show_howto_screen_headers_on_top);
		// For example, when the resource is false the four lists scroll sideways and the non-land
		// layout is inflated.
		final int orientation = showHeadersOnTop ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
		final View root = inflater.inflate(
				showHeadersOnTop ? R.layout.fragment_howto_list_land : R.layout.fragment_howto_list, container, false);

		// One scroll listener instance is shared by all four lists.
		final PauseOnScrollListener listener = new PauseOnScrollListener(false, true, 0);

		mKnifeSkillsList = (RecyclerView) root.findViewById(R.id.fragment_howto_knife_skills_list);
		mKnifeSkillsList.setLayoutManager(new LinearLayoutManager(getActivity(), orientation, false));
		mKnifeSkillsList.addOnScrollListener(listener);
		mEverydayList = (RecyclerView) root.findViewById(R.id.fragment_howto_everyday_list);
		mEverydayList.setLayoutManager(new LinearLayoutManager(getActivity(), orientation, false));
		mEverydayList.addOnScrollListener(listener);
		mBakingList = (RecyclerView) root.findViewById(R.id.fragment_howto_baking_list);
		mBakingList.setLayoutManager(new LinearLayoutManager(getActivity(), orientation, false));
		mBakingList.addOnScrollListener(listener);
		mHomemadeList = (RecyclerView) root.findViewById(R.id.fragment_howto_homemade_list);
		mHomemadeList.setLayoutManager(new LinearLayoutManager(getActivity(), orientation, false));
		mHomemadeList.addOnScrollListener(listener);

		// Adapters must exist before adjustRecyclerParams runs, because it reads item sizes from
		// them.
		initAdapters();

		adjustRecyclerParams(mKnifeSkillsList, mKnivesAdapter);
		adjustRecyclerParams(mEverydayList, mEverydayAdapter);
		adjustRecyclerParams(mBakingList, mBakingAdapter);
		adjustRecyclerParams(mHomemadeList, mHomemadeAdapter);
		return root;
	}

	/**
	 * Fixes the list's cross-axis size to one item: its width when headers are on top, otherwise
	 * its height. This lets the list hug its items in the axis it does not scroll.
	 */
	private void adjustRecyclerParams(final RecyclerView list, final HowToListAdapter adapter) {
		final ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
		if (showHeadersOnTop) {
			layoutParams.width = adapter.getItemWidth();
		} else {
			layoutParams.height = adapter.getItemHeight();
		}
		list.setLayoutParams(layoutParams);
	}

	/**
	 * Runs on the main thread because the rebuild replaces adapters and decorations on live views.
	 * Any updateStatus other than 5 is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onContentUpdate(final StatusUpdateEvent event) {
		if (event.updateStatus == 5) {
			initAdapters();
		}
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		inflater.inflate(R.menu.menu_how_to, menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The search action opens search scoped to how-tos; every other item goes to the default
		// handling.
		if (item.getItemId() == R.id.action_search) {
			SearchActivity.launchFromCraftHowTos(getActivity());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Must run before initAdapters overwrites the decoration fields, or the old decorations could
	 * no longer be removed.
	 */
	private void clearDecorations() {
		mKnifeSkillsList.removeItemDecoration(knifeTitleDecoration);
		mHomemadeList.removeItemDecoration(homemadeTitleDecoration);
		mBakingList.removeItemDecoration(bakingTitleDecoration);
		mEverydayList.removeItemDecoration(basicsTitleDecoration);
	}

	private void initAdapters() {
		clearDecorations();
		// Each category is a separate equality query on the "category" field, so a video appears
		// in a list only when its category matches one of the four values exactly.
		final RealmResults<HowToVideo> knifeBasics = getRealm().where(HowToVideo.class).equalTo("category", "cutting").findAll();
		mKnivesAdapter = new HowToListAdapter(getActivity(), mOptionsForThumbnails, knifeBasics, getString(R.string.howto_cutting));
		knifeTitleDecoration = new StickyRecyclerHeadersDecoration(mKnivesAdapter);

		final RealmResults<HowToVideo> everydayBasics = getRealm().where(HowToVideo.class).equalTo("category", "basics").findAll();
		mEverydayAdapter = new HowToListAdapter(getActivity(), mOptionsForThumbnails, everydayBasics, getString(R.string.howto_basics));
		basicsTitleDecoration = new StickyRecyclerHeadersDecoration(mEverydayAdapter);

		final RealmResults<HowToVideo> baking = getRealm().where(HowToVideo.class).equalTo("category", "baking").findAll();
		mBakingAdapter = new HowToListAdapter(getActivity(), mOptionsForThumbnails, baking, getString(R.string.howto_baking));
		bakingTitleDecoration = new StickyRecyclerHeadersDecoration(mBakingAdapter);

		final RealmResults<HowToVideo> homemade = getRealm().where(HowToVideo.class).equalTo("category", "homemade").findAll();
		mHomemadeAdapter = new HowToListAdapter(getActivity(), mOptionsForThumbnails, homemade, getString(R.string.howto_homemade));
		homemadeTitleDecoration = new StickyRecyclerHeadersDecoration(mHomemadeAdapter);

		// Each list gets its adapter before its header decoration, and each decoration wraps that
		// same adapter.
		mKnifeSkillsList.setAdapter(mKnivesAdapter);
		mKnifeSkillsList.addItemDecoration(knifeTitleDecoration);

		mEverydayList.setAdapter(mEverydayAdapter);
		mEverydayList.addItemDecoration(basicsTitleDecoration);

		mBakingList.setAdapter(mBakingAdapter);
		mBakingList.addItemDecoration(bakingTitleDecoration);

		mHomemadeList.setAdapter(mHomemadeAdapter);
		mHomemadeList.addItemDecoration(homemadeTitleDecoration);

	}

	@Override
	public void onResume() {
		super.onResume();
		// The title is set again on every resume, through the same hook the base class uses for
		// locale-specific UI.
		updateLocaleSpecificUi();
	}

	@Override
	protected void updateLocaleSpecificUi() {
		getActivity().setTitle(R.string.navigation_cooking_tips);
	}

	@Override
	public String getPageName() {
		return "PAGE_HOW-TO_VIDEOS";
	}

	@Override
	public String getOpenFrom() {
		// No origin is reported for this page.
		return null;
	}


	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		// Drawer entry 2 is marked only when the host is a NavDrawerActivity; other hosts skip
		// this step.
		if (mParent instanceof NavDrawerActivity) {
			((NavDrawerActivity) mParent).setNavigationSelection(2);
		}
	}
}
