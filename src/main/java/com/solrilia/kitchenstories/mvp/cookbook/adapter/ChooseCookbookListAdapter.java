/*
 * Lists cookbooks for the user to pick one. The list is read from the presenter on every count and
 * bind call instead of being copied. Each row holder receives the presenter so a tap can report
 * the chosen cookbook. updateItems must be called after the presenter's list changes, because the
 * adapter has no other way to notice.
 */
package com.solrilia.kitchenstories.mvp.cookbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookContract;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

import java.util.List;

public class ChooseCookbookListAdapter extends RecyclerView.Adapter<ChooseCookbookListViewHolder> {

    private ChooseCookbookContract.Presenter mPresenter;

    public ChooseCookbookListAdapter(ChooseCookbookContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public ChooseCookbookListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseCookbookListViewHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
    }

    @Override
    public void onBindViewHolder(ChooseCookbookListViewHolder holder, int position) {
        List<Cookbook> cookbooks = mPresenter.getCookbooks();
        // A null list counts as zero rows; this check covers a list that becomes null between the
        // count and the bind.
        if (cookbooks != null) {
            holder.bind(cookbooks.get(position));
        }
    }

    @Override
    public int getItemCount() {
        List<Cookbook> cookbooks = mPresenter.getCookbooks();
        return cookbooks == null ? 0 : cookbooks.size();
    }

    public void updateItems() {
        notifyDataSetChanged();
    }
}
