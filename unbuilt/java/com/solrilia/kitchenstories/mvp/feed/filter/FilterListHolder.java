/*
 * Holds the view holders for the filter list's rows and sticky headers. The checkable and loadable
 * holders show a row as an icon, a title and a check mark. On click they flip the row's isChecked
 * and report the new state to the presenter with the row's value. The seekbar holder turns a
 * numeric string into SeekBar progress, with a range chosen by property, shows it with a unit
 * label and sends every change to the presenter. The no-divider subclasses differ only by tagging
 * their item view with Boolean true.
 */
package com.solrilia.kitchenstories.mvp.feed.filter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.mvp.feed.FeedContract;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

class FilterListHolder {

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        final TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView;

            // The header is the inflated TextView itself, and it gets the same Boolean true tag as
            // the no-divider rows.
            title.setTag(true);
        }
    }

    static class CheckableItemHolderWithoutDivider extends CheckableItemHolder {

        public CheckableItemHolderWithoutDivider(View itemView, FeedContract.Presenter presenter) {
            super(itemView, presenter);

            // This is the only difference from the base holder: the row view gets a Boolean true
            // tag, which CHECKABLE_ITEM rows never receive.
            itemView.setTag(true);
        }
    }

    static class CheckableItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.filter_checkable_item_icon)
        ImageView icon;
        @Bind(R.id.filter_checkable_item_title)
        TextView title;
        @Bind(R.id.filter_checkable_item_check)
        ImageView check;

        /**
         * The row last bound; it is the same object held in the adapter's list, so a toggle made
         * here survives rebinding.
         */
        FilterListItem.CheckableItem item;

        final FeedContract.Presenter mPresenter;

        public CheckableItemHolder(View itemView, FeedContract.Presenter presenter) {
            super(itemView);
            // Fills icon, title and check from the layout before any bind call uses them.
            ButterKnife.bind(this, itemView);

            mPresenter = presenter;
            itemView.setOnClickListener(this);
        }

        public void bind(FilterListItem.CheckableItem item) {
            this.item = item;
            icon.setImageResource(item.drawableResource);
            title.setText(item.stringResource);
            check.setVisibility(item.isChecked ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Requires bind to have run first. The row is flipped before reporting, so the
            // presenter gets the new state: an unchecked "beef" row reports ("beef", true).
            item.isChecked = !item.isChecked;
            check.setVisibility(!item.isChecked ? View.GONE : View.VISIBLE);
            mPresenter.changeFilterValue(item.value, item.isChecked);
        }
    }

    public static class LoadableItemHolderNoDivider extends LoadableItemHolder {

        public LoadableItemHolderNoDivider(View itemView, FeedContract.Presenter presenter) {
            super(itemView, presenter);

            itemView.setTag(true);
        }

    }

    public static class LoadableItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.filter_checkable_item_icon)
        ImageView mIcon;
        @Bind(R.id.filter_checkable_item_title)
        TextView mTitle;
        @Bind(R.id.filter_checkable_item_check)
        ImageView mCheck;

        FilterListItem.LoadableItem mItem;

        private final FeedContract.Presenter mPresenter;

        public LoadableItemHolder(View itemView, FeedContract.Presenter presenter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mPresenter = presenter;

            // Pads the package image on all four sides by 4, converted through
            // ViewHelper.getPixelByDensity.
            int imagePadding = ViewHelper.getPixelByDensity(itemView.getResources(), 4);
            mIcon.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

            itemView.setOnClickListener(this);
        }

        public void bind(FilterListItem.LoadableItem item) {
            ImageLoaderWrapper.loadIfUrlChanged(item.url, mIcon);
            mTitle.setText(item.title);
            mItem = item;
            mCheck.setVisibility(item.isChecked ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            mItem.isChecked = !mItem.isChecked;
            mCheck.setVisibility(!mItem.isChecked ? View.GONE : View.VISIBLE);
            mPresenter.changeFilterValue(mItem.value, mItem.isChecked);
        }
    }

    static class SeekbarItemHolder extends RecyclerView.ViewHolder {

        final View root;
        final SeekBar seekBar;
        final TextView description;

        private final String kkalLabel;
        private final String minLabel;

        final FeedContract.Presenter mPresenter;

        public SeekbarItemHolder(View itemView, FeedContract.Presenter presenter) {
            super(itemView);

            seekBar = (SeekBar) itemView.findViewById(R.id.filter_seekbar_item_seekbar);
            description = (TextView) itemView.findViewById(R.id.filter_seekbar_item_description);
            root = (View) itemView.findViewById(R.id.filter_seekbar_item_root);
            // Tags the inner root view with Boolean true, as the no-divider holders do with their
            // item view.
            root.setTag(true);

            mPresenter = presenter;

            // The unit labels are read once per holder and reused by every setSeekbarText call.
            kkalLabel = itemView.getContext().getString(R.string.filter_kkal);
            minLabel = itemView.getContext().getString(R.string.recipe_minutes);
        }

        public void bind(final FilterListItem.SeekbarItem item) {

            // A value that does not parse, such as null or "abc", makes parseInt throw, and val
            // stays 0.
            int val = 0;
            try {
                val = Integer.parseInt(item.value);
            } catch (NumberFormatException e) {
                val = 0;
            }

            // The old listener is removed before setMax and setProgress, so setting up the bar
            // neither writes into the row nor reports to the presenter.
            seekBar.setOnSeekBarChangeListener(null);
            if (item.property.equals("ingredientsCalories")) {
                // Calories range from 0 to 1200 and duration from 0 to 300; any other property
                // keeps the bar's current max.
                seekBar.setMax(1200);
            } else if (item.property.equals("timePreparation")) {
                seekBar.setMax(300);
            }

            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Both down and up ask the parent not to intercept, so the surrounding list
                    // does not take the drag. The event then goes to the seekbar itself and is
                    // marked consumed.
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Disallow the parent to intercept touch events.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            break;

                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                    }

                    // Handle seekbar touch events.
                    v.onTouchEvent(event);
                    return true;
                }
            });

            // Progress and text come from the same parsed number: a calorie value of "450" gives
            // progress 450 and "450 <kkal label>".
            seekBar.setProgress(val);
            setSeekbarText(val, item);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs for every change once attached, ignoring fromUser. The row keeps the
                    // number as text so a rebind restores it, and the presenter gets property and
                    // int, such as ("timePreparation", 45).
                    item.value = String.valueOf(progress);
                    setSeekbarText(progress, item);
                    mPresenter.changeFilterValue(item.property, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    String eventName;
                    // Any property other than calories is tracked as the duration slider.
                    if (item.property.equals("ingredientsCalories")) {
                        eventName = "BUTTON_FILTER_SLIDE_CALORIES";
                    } else {
                        eventName = "BUTTON_FILTER_SLIDE_DURATION";
                    }
                    TrackEvent.event(eventName).post();
                }
            });

        }

        /**
         * At or above the max a plus is appended, so 1200 calories reads "1200 <kkal label>+" and
         * 1199 reads without it; other properties leave the text unchanged.
         */
        void setSeekbarText(int val, FilterListItem.SeekbarItem item) {

            if (item.property.equals("ingredientsCalories")) {
                description.setText(
                        val >= 1200 ?
                                String.format("%d %s+", val, kkalLabel) : String.format("%d %s", val, kkalLabel)
                );
            } else if (item.property.equals("timePreparation")) {
                description.setText(
                        val >= 300 ?
                                String.format("%d %s+", val, minLabel) : String.format("%d %s", val, minLabel)
                );
            }
        }
    }

}
