/*
 * Feed tile for a recipe. Beyond the base tile it shows a like icon and count, a cooking time, and
 * an optional toolbar menu for moving or deleting the recipe. bind fills these from the recipe and
 * asks the presenter whether the user likes it, so setPresenter must run before bind. Taps on the
 * like area go to the presenter and redraw the icon and count. Menu choices post delete or move
 * request events on the default EventBus, carrying the bound recipe.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeDeleteRequestedEvent;
import com.solrilia.kitchenstories.event.RecipeMoveRequestedEvent;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeTileContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.util.NumberHelper;

import org.greenrobot.eventbus.EventBus;

public class RecipeTileLayout extends BaseTileLayout<MiniRecipe, RecipeTileContract.RecipeTilePresenter> {

    @BindView(R.id.likes_icon)
    ImageView mLikesIcon;

    @BindView(R.id.likes_count)
    TextView mLikes;

    @BindView(R.id.toolbar_layout)
    Toolbar mToolbar;

    @BindView(R.id.time)
    TextView mTime;

    public RecipeTileLayout(Context context) {
        super(context);
        init(context);
    }

    public RecipeTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecipeTileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecipeTileLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.recipe_tile_layout, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(MiniRecipe recipe, int position) {
        super.bind(recipe, position);
        // Assigned after super.bind, which does not read mItem, and before the checks below that
        // do read it.
        mItem = recipe;
        // The play button shows only when the recipe has a video with a non-empty URL.
        if (mItem.video != null && !FieldHelper.isEmpty(mItem.video.video_url)) {
            mPlayButton.setVisibility(VISIBLE);
        } else {
            mPlayButton.setVisibility(GONE);
        }
        mLikes.setText(NumberHelper.getCountDisplayNumber(mItem.like_count));
        // The summed times are divided by 60 and shown as minutes; the text is cleared unless the
        // result is positive.
        float time = (recipe.preparation_time + recipe.baking_time) / 60;
        if (time > 0) {
            // The cast drops any fraction. A sum of 1800 gives 30, which is formatted through the
            // minutes string.
            mTime.setText(getResources().getString(R.string.recipe_edit_minutes, (int) time));
        } else {
            mTime.setText(null);
        }

        // Uses mPresenter, so a tile bound without a presenter fails here.
        boolean isLiked = mPresenter.isUserFavoriteRecipe(mItem);
        renderFavoriteState(isLiked);
    }

    @OnClick(R.id.likes_container)
    public void toggleFavoriteStatus() {
        int statusFavorite = mPresenter.toggleFavoriteStatus(mItem);
        // 10 means the like was not applied
        if (statusFavorite != 10) {
            // The icon state is read back from the presenter instead of being inverted locally.
            // The count is redrawn from mItem.like_count as it stands after the presenter call.
            renderFavoriteState(mPresenter.isUserFavoriteRecipe(mItem));
            printLikeCounter(mItem);
        }
    }

    private void renderFavoriteState(boolean isLiked) {
        if (isLiked) {
            mLikesIcon.setImageResource(R.drawable.ic_like_fc_card_filled);
        } else {
            mLikesIcon.setImageResource(R.drawable.ic_like_fc_card);
        }
    }

    private void printLikeCounter(MiniRecipe recipe) {
        mLikes.setText(NumberHelper.getCountDisplayNumber(recipe.like_count));
    }

    @OnClick(R.id.btn_play)
    public void togglePlayButton() {
        mPresenter.startVideo(mItem);
    }

    @Override
    public void setPresenter(RecipeTileContract.RecipeTilePresenter presenter) {
        super.setPresenter(presenter);
        mPresenter = presenter;
    }

    /**
     * When shown, any existing menu is cleared before inflating, so repeated calls do not stack
     * duplicate items. The listener is replaced each time. Hiding only changes visibility and
     * keeps the menu.
     */
    public void showMenu(boolean doShow) {
        if (doShow) {
            mToolbar.setVisibility(VISIBLE);
            if (mToolbar.getMenu() != null) {
                mToolbar.getMenu().clear();
            }
            mToolbar.inflateMenu(R.menu.menu_move_and_remove_recipe);
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem item) {
                    boolean handled;
                    switch (item.getItemId()) {
                        case R.id.action_delete:
                            // The event carries the recipe bound at click time, so a recycled tile
                            // sends its current item.
                            EventBus.getDefault().post(new RecipeDeleteRequestedEvent(mItem));
                            handled = true;
                            break;
                        case R.id.action_move:
                            EventBus.getDefault().post(new RecipeMoveRequestedEvent(mItem));
                            handled = true;
                            break;
                        default:
                            // Ids not handled here return false, which leaves the item for other
                            // handlers.
                            handled = false;
                            break;
                    }
                    return handled;
                }
            });
        } else {
            mToolbar.setVisibility(GONE);
        }
    }

    @Override public void onClick(View view) {
        // Views with the play id start the video. Every other click, including the tile itself,
        // opens the details.
        if (view.getId() == R.id.play) {
            mPresenter.startVideo(mItem);
        } else {
            mPresenter.showDetails(mItem);
        }
    }

    public void hideLikeCountText() {
        ViewHelper.makeGone(mLikes);
    }
}
