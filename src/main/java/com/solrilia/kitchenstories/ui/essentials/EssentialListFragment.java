/*
 * Shows every kitchen essential stored in Realm as a vertical RecyclerView list with sticky
 * section headers. A click opens that item's details in one of two ways, chosen by a boolean
 * resource: in a child fragment inside this fragment (multipane), or through the injected
 * dispatcher. The selected position survives recreation only in multipane mode, and it is
 * reselected each time the adapter is built or refreshed. A StatusUpdateEvent with status 5
 * re-reads the data and resets the title. onResume also resets the title.
 */
package com.solrilia.kitchenstories.ui.essentials;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.realm.KitchenEssential;
import com.solrilia.kitchenstories.module.ForMainActivity;
import com.solrilia.kitchenstories.module.ForThumbnailsOptions;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersDecoration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.realm.RealmResults;

import javax.inject.Inject;

public class EssentialListFragment extends BaseFragment implements EssentialDetailCallback, TrackEvent.TrackablePage
{

    public static final String TAG = EssentialListFragment.class.getSimpleName();

    private static final String STATE_SELECTED_POSITION = "selected_position";

    /**
     * Index of the selected row. It is restored from saved state and overwritten on each click. It
     * is pushed to the adapter and saved only in multipane mode.
     */
    private int currentSelectedPosition;

    @ForThumbnailsOptions
    @Inject
    DisplayImageOptions mOptsForThumbnails;

    @ForMainActivity
    @Inject
    FragmentDispatcher mDispatcher;

    private RecyclerView mListOfEssentials;
    private EssentialAdapter mAdapter;
    private StickyRecyclerHeadersDecoration mStickyHeadersDecoration;

    private boolean isMultipaneMode;

    public EssentialListFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Read before onCreateView runs, because onCreateAdapter passes this flag to the adapter
        // and uses it to decide whether to select a row.
        this.isMultipaneMode = getResources().getBoolean(R.bool.show_master_detail_multiplane);

        // With no saved state the position is 0 in both modes, because the int field defaults to
        // 0. The multipane branch only sets the same value explicitly.
        if(savedInstanceState != null)
        {
            currentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION, 0);
        } else if(isMultipaneMode) {
            currentSelectedPosition = 0;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_essentials, container, false);
        mListOfEssentials = (RecyclerView) root.findViewById(R.id.fragment_essentials_recyclerview);
        mListOfEssentials.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        onCreateAdapter();
        return root;
    }

    private void onCreateAdapter()
    {
        // The query runs again on every call, so a rebuild triggered by a content update shows the
        // current rows.
        RealmResults<KitchenEssential> items = getRealm().where(KitchenEssential.class).findAll();

        // After a fresh inflate the list has no adapter, so one is created. The content-update
        // path reuses the existing adapter, swaps in the new results and invalidates decorations
        // so that headers are re-laid out.
        if(mListOfEssentials.getAdapter() == null)
        {
            mAdapter = new EssentialAdapter(getActivity().getApplicationContext(), items, this, mOptsForThumbnails, this.isMultipaneMode);
            mListOfEssentials.setAdapter(mAdapter);
        } else {
            mAdapter.setItems(items);
            mListOfEssentials.invalidateItemDecorations();
        }

        // The previous header decoration is removed before a new one is built for the current
        // adapter. Without this, each rebuild would stack another decoration on the list. On the
        // first call the field is still null.
        mListOfEssentials.removeItemDecoration(mStickyHeadersDecoration);
        mStickyHeadersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        mListOfEssentials.addItemDecoration(mStickyHeadersDecoration);

        if(this.isMultipaneMode) {
            mAdapter.selectItem(currentSelectedPosition);
        }
    }

    @Override
    public void onEssentialsItemClicked(int position)
    {
        // Stored before the lookup, so the click is saved even when getItem returns null and no
        // details open.
        this.currentSelectedPosition = position;

        EssentialItem item = mAdapter.getItem(this.currentSelectedPosition);

        if(item != null) {
            showDetails(item);
        }
    }

    private void showDetails(EssentialItem item) {

        // In multipane mode, replace swaps any earlier detail fragment out of the
        // multipane_details container rather than stacking a new one.
        if(this.isMultipaneMode) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.multipane_details, EssentialDetailFragment.createNew(item.getTitle(), item.getType()),
                            EssentialDetailFragment.TAG)
                    .commit();
        } else {
            mDispatcher.displayEssentialsItemDetails(item.getTitle(), item.getType());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        if(isMultipaneMode)
            outState.putInt(STATE_SELECTED_POSITION, currentSelectedPosition);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateLocaleSpecificUi();
    }

    @Override
    protected void updateLocaleSpecificUi()
    {
        getActivity().setTitle(R.string.navigation_essentials);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onContentUpdate(StatusUpdateEvent event)
    {
        // All other status values are ignored. checkLocale runs before the list is rebuilt and the
        // title is reset.
        if(event.updateStatus == 5)
        {
            checkLocale();
            onCreateAdapter();
            updateLocaleSpecificUi();
        }
    }


    @Override
    public String getPageName()
    {
        return "PAGE_KITCHEN_ESSENTIALS_OVERVIEW";
    }


    @Override
    public String getOpenFrom()
    {
        // No origin page is reported for this page.
        return null;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Only a NavDrawerActivity host gets its drawer selection set. Any other host is left
        // unchanged.
        if(mParent instanceof NavDrawerActivity)
            ((NavDrawerActivity) mParent).setNavigationSelection(6);
    }
}
