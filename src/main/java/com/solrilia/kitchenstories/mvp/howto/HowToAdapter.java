/*
 * Maps a single VideoPage onto the grid: one video cell for each entry of page.data, then one
 * loading row when the page has a next link. updatePage swaps in the whole page and refreshes
 * every row, and each video cell sends its taps to the presenter through HowToHolder.
 */
package com.solrilia.kitchenstories.mvp.howto;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.videos.VideoPage;
import com.solrilia.kitchenstories.mvp.base.EmptyHolder;
import com.solrilia.kitchenstories.ui.base.BaseViewHolder;
import com.solrilia.kitchenstories.common.util.FieldHelper;

public class HowToAdapter extends RecyclerView.Adapter {

    private final HowToContract.Presenter mPresenter;
    private VideoPage mPage;

    public HowToAdapter(HowToContract.Presenter presenter) {
        mPresenter = presenter;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // IDs are list positions, so a row keeps its ID only while its index stays the same.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // These view types must match the span lookup in HowToActivity, where type 1 takes one
        // column and type 2 takes a full row.
        switch (viewType) {
            // video item
            case 1:
                viewHolder = new HowToHolder(parent, mPresenter);
                break;
            // loading indicator at the end of the list
            case 2:
                viewHolder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading_end, parent, false));
                break;
            default:
                viewHolder = new EmptyHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only video cells carry data; the loading row is a static layout.
        if (holder instanceof HowToHolder) {
            Video video = getItem(position);

            HowToHolder howToHolder = (HowToHolder) holder;
            howToHolder.bind(video);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // Positions past the videos are the trailing loader. With 10 videos and a next link the
        // count is 11, and position 10 is type 2.
        if (position < mPage.data.size()) {
            viewType = 1;
        } else {
            viewType = 2;
        }

        return viewType;
    }

    private Video getItem(int position) {
        return mPage.data.get(position);
    }

    @Override
    public int getItemCount() {
        // The count is 0 without a page or with null data. Empty data with a next link gives 1,
        // only the loading row.
        int count = 0;
        if (!hasNoPageData()) {
            if (hasNextPage()) {
                count++;
            }
            if (!FieldHelper.isEmpty(mPage.data)) {
                count += mPage.data.size();
            }
        }
        return count;
    }

    private boolean hasNoPageData() {
        return mPage == null || mPage.data == null;
    }

    private boolean hasNextPage() {
        return !TextUtils.isEmpty(mPage.links.next);
    }

    public void updatePage(VideoPage page) {
        // Replaces any previous page instead of appending to it, then rebinds all rows.
        mPage = page;
        notifyDataSetChanged();
    }
}
