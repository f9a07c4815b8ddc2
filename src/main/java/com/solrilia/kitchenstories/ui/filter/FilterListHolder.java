/*
 * Holds the row view holders for the filter list and the listener interface they report to. Each
 * holder receives a FilterListItem in bind and keeps that object. A tap or slider move therefore
 * changes the item in place, updates the row's own views, and then forwards the new value to the
 * PropertyChangeListener. Taps that arrive before the first bind are ignored. The no-divider rows,
 * the slider root and the headers tag their views with Boolean true.
 */
package com.solrilia.kitchenstories.ui.filter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

class FilterListHolder {

    /**
     * Implemented by the adapter. Toggles carry the row's value string, and slider changes carry
     * the property name with the new progress.
     */
    public interface PropertyChangeListener {
        void onValueToggled(String property, boolean newValue);

        void onCaloriesChanged(String property, int newValue);

        void onDurationChanged(String property, int newValue);
    }

    /**
     * Behaves like LoadableItemHolder; the only difference is the true tag on its item view.
     */
    public static class LoadableItemHolderNoDivider extends LoadableItemHolder {

        public LoadableItemHolderNoDivider(View itemView, PropertyChangeListener callback) {
            super(itemView, callback);
            itemView.setTag(true);
        }

    }

    public static class LoadableItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView mIcon;
        final TextView mTitle;
        final ImageView mCheck;
        final PropertyChangeListener mCallback;
        /**
         * Null until bind. It is the same object as in the adapter's list, so the toggle in
         * onClick is visible there too.
         */
        FilterListItem.LoadableItem mItem;

        public LoadableItemHolder(View itemView, PropertyChangeListener callback) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.filter_checkable_item_icon);
            mTitle = (TextView) itemView.findViewById(R.id.filter_checkable_item_title);
            mCheck = (ImageView) itemView.findViewById(R.id.filter_checkable_item_check);

            // The value 4 is passed through ViewHelper.getPixelByDensity before being used as icon
            // padding on all four sides.
            int paddding = ViewHelper.getPixelByDensity(itemView.getResources(), 4);
            mIcon.setPadding(paddding, paddding, paddding, paddding);

            mCallback = callback;
            itemView.setOnClickListener(this);
        }

        public void bind(FilterListItem.LoadableItem item) {
            // The icon comes from the item's url through ImageLoaderWrapper, unlike checkable
            // rows, which use a drawable resource.
            ImageLoaderWrapper.loadIfUrlChanged(item.url, mIcon);
            mTitle.setText(item.title);
            mItem = item;
            mCheck.setVisibility(item.isChecked ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (mItem == null) {
                return;
            }
            // Flips the shared item first so a later rebind shows the same state. It then updates
            // the icon and notifies the listener with the package uid.
            mItem.isChecked = !mItem.isChecked;
            mCheck.setVisibility(mItem.isChecked ? View.VISIBLE : View.GONE);
            if (mCallback != null) {
                mCallback.onValueToggled(mItem.value, mItem.isChecked);
            }
        }
    }

    static class SeekbarItemHolder extends RecyclerView.ViewHolder {
        final SeekBar seekBar;
        final TextView description;
        final PropertyChangeListener callback;
        final View root;
        private final String kkalLabel;
        private final String minLabel;

        public SeekbarItemHolder(View itemView, PropertyChangeListener callback) {
            super(itemView);
            seekBar = (SeekBar) itemView.findViewById(R.id.filter_seekbar_item_seekbar);
            description = (TextView) itemView.findViewById(R.id.filter_seekbar_item_description);
            root = itemView.findViewById(R.id.filter_seekbar_item_root);
            root.setTag(true);
            this.callback = callback;
            kkalLabel = itemView.getContext().getString(R.string.filter_kkal);
            minLabel = itemView.getContext().getString(R.string.recipe_minutes);
        }

        /**
         * A new change listener is attached on every bind and captures this item. A recycled
         * holder therefore reports for the item it was last bound to.
         */
        public void bind(final FilterListItem.SeekbarItem item) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The property name selects the unit and the cap: calories go up to 1200 and
                    // preparation time up to 300. At the cap a '+' is appended; for example,
                    // progress 300 shows "300 <minutes label>+".
                    if (item.property.equals("ingredientsCalories")) {
                        // Stores the new value back into the item as a string, so a rebind
                        // restores the slider position.
                        item.value = String.valueOf(progress);
                        description.setText(progress >= 1200 ? String.format("%d %s+", progress, kkalLabel) : String.format("%d %s", progress, kkalLabel));
                        if (callback != null) {
                            callback.onCaloriesChanged(item.property, progress);
                        }
                    } else if (item.property.equals("timePreparation")) {
                        item.value = String.valueOf(progress);
                        description.setText(progress >= 300 ? String.format("%d %s+", progress, minLabel) : String.format("%d %s", progress, minLabel));
                        if (callback != null) {
                            callback.onDurationChanged(item.property, progress);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Tracking is posted once per drag, when the touch ends. Any property other
                    // than calories is tracked as duration.
                    String action;
                    if (item.property.equals("ingredientsCalories")) {
                        action = "BUTTON_FILTER_SLIDE_CALORIES";
                    } else {
                        action = "BUTTON_FILTER_SLIDE_DURATION";
                    }
                    TrackEvent.event(action).post();
                }
            });

            // Falls back to 0 when the item's value is not a number.
            int current = 0;
            try {
                current = Integer.parseInt(item.value);
            } catch (NumberFormatException ignore) {
            }

            // The max is set before setProgress because SeekBar clamps progress to its current
            // max. If the default max were still in place, a stored value such as 900 would be cut
            // down.
            if (item.property.equals("ingredientsCalories")) {
                seekBar.setMax(1200);
            } else if (item.property.equals("timePreparation")) {
                seekBar.setMax(300);
            }

            // Stops the parent list from taking over the gesture, so drags move the slider instead
            // of scrolling. The event is then passed to the seekbar itself and always reported as
            // handled.
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                    v.onTouchEvent(event);
                    return true;
                }
            });
            // Runs after the listener is attached, so a progress change here goes through
            // onProgressChanged. That refreshes the description and reports the value to the
            // listener.
            seekBar.setProgress(current);

        }

    }

    /**
     * Differs from CheckableItemHolder only by the true tag on its item view.
     */
    static class CheckableItemHolderWithoutDivider extends CheckableItemHolder {

        public CheckableItemHolderWithoutDivider(View itemView, PropertyChangeListener callback) {
            super(itemView, callback);
            itemView.setTag(true);
        }

    }

    static class CheckableItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView title;
        final ImageView check;
        final PropertyChangeListener callback;
        FilterListItem.CheckableItem item;

        public CheckableItemHolder(View itemView, PropertyChangeListener callback) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.filter_checkable_item_icon);
            title = (TextView) itemView.findViewById(R.id.filter_checkable_item_title);
            check = (ImageView) itemView.findViewById(R.id.filter_checkable_item_check);
            this.callback = callback;
            itemView.setOnClickListener(this);
        }

        /**
         * The icon and title come from resource ids fixed in createItems.
         */
        public void bind(FilterListItem.CheckableItem item) {
            this.item = item;
            icon.setImageResource(item.drawableResource);
            title.setText(item.stringResource);
            check.setVisibility(item.isChecked ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (item == null) {
                return;
            }

            // Uses the same toggle order as the loadable holder: item, then icon, then the
            // listener with the tag value, such as "beef".
            item.isChecked = !item.isChecked;
            check.setVisibility(item.isChecked ? View.VISIBLE : View.GONE);
            if (callback != null) {
                callback.onValueToggled(item.value, item.isChecked);
            }
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The header layout's root view is itself the TextView.
            title = (TextView) itemView;
            title.setTag(true);
        }
    }
}
