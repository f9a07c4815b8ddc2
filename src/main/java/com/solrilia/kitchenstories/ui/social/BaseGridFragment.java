/*
 * Abstract fragment that shows a list of T items in one RecyclerView, laid out either as a grid or
 * as a vertical list, with the adapter supplied by the subclass. onCreate reads the column count
 * and spacing and builds a single GridItemDecoration. onCreateView inflates the container and
 * binds mGrid, and onDestroyView unbinds it. initGrid and initList create and inject the adapter
 * only when mGrid has none and otherwise just pass the new items to it. getModules adds a
 * ProfileModule.
 */
package com.solrilia.kitchenstories.ui.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.module.ForMainActivity;
import com.solrilia.kitchenstories.module.ProfileModule;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.FavoriteManager;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.widget.decoration.GridItemDecoration;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseGridFragment<T, VH extends RecyclerView.ViewHolder> extends BaseFragment {

    @Bind(R.id.profile_grid_container_recyclerview)
    protected RecyclerView mGrid;
    @Inject
    @ForMainActivity
    protected FragmentDispatcher mDispatcher;
    @Inject
    protected ProfileManager mProfileManager;
    @Inject
    protected UserService mUserService;
    @Inject
    protected FavoriteManager mFavoriteManager;

    private GridItemDecoration mDecoration;
    private int mSpanCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same span count feeds both the GridLayoutManager and the decoration, so the columns
        // and the spacing stay in line.
        mSpanCount = getResources().getInteger(R.integer.numberGridColumns);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.social_v2_items_spacing);
        mDecoration = new GridItemDecoration(mSpanCount, spacing, spacing);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.profile_grid_container, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected Object[] getModules() {
        return new Object[]{new ProfileModule()};
    }

    protected void initGrid(List<T> items) {
        // Whether mGrid already has an adapter decides between first-time setup and a plain
        // update. A RecyclerView newly inflated after view recreation has none, so setup runs
        // again.
        BaseItemAdapter adapter = (BaseItemAdapter) mGrid.getAdapter();
        if (adapter == null) {
            mGrid.setLayoutManager(new GridLayoutManager(getActivity(), mSpanCount, LinearLayoutManager.VERTICAL, false));
            adapter = createAdapter(items);
            // The adapter's injected fields are filled before it is attached to the RecyclerView.
            inject(adapter);
            mGrid.setAdapter(adapter);
            // Removing the decoration before adding it keeps the spacing from doubling when setup
            // runs again on the same RecyclerView.
            mGrid.removeItemDecoration(mDecoration);
            mGrid.addItemDecoration(mDecoration);
            mGrid.setVisibility(View.VISIBLE);
        } else {
            adapter.setItems(items);
        }
    }

    /**
     * Called once per RecyclerView, from whichever of initGrid or initList runs first.
     */
    protected abstract BaseItemAdapter<T, VH> createAdapter(List<T> items);

    /**
     * The layout is fixed by whichever init method runs first on a given view, because later calls
     * to either method only call setItems.
     */
    protected void initList(List<T> items) {
        BaseItemAdapter adapter = (BaseItemAdapter) mGrid.getAdapter();
        if (adapter == null) {
            mGrid.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            adapter = createAdapter(items);
            inject(adapter);
            mGrid.setAdapter(adapter);
            mGrid.setVisibility(View.VISIBLE);
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears mGrid, so it is null until the next onCreateView.
        ButterKnife.unbind(this);
    }
}
