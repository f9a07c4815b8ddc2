/*
 * Renders one feed item, a recipe or an article, as a tile. bind sets play-button visibility,
 * cooking time, the like icon and the like count, then tags the view with the item id. Every like
 * read and write goes through the presenter, so setPresenter must run before bind, because bind
 * calls isLiked and getLikeCount. Tile clicks go to the presenter for video or details, and an
 * optional external listener is notified afterwards. The toolbar menu posts delete and move events
 * to the default EventBus instead of calling the presenter.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.FeedItemDeleteRequestedEvent;
import com.solrilia.kitchenstories.base.event.FeedItemMoveRequestedEvent;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.NumberHelper;
import com.solrilia.kitchenstories.mvp.base.BaseTileLayout;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;

import org.greenrobot.eventbus.EventBus;

public class FeedItemTileLayout extends BaseTileLayout<BaseFeedItem, FeedItemTileContract.FeedItemTilePresenter> {
    /**
     * Optional extra callback run after the presenter has handled a tile click; null means there
     * is none.
     */
    private View.OnClickListener mExternalClickListener = null;
    @BindView(R.id.likes_count)
    TextView mLikes;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.toolbar_layout)
    Toolbar mToolbar;
    @BindView(R.id.likes_icon)
    ImageView mLikesIcon;

    public FeedItemTileLayout(Context context) {
        super(context);
        init(context);
    }

    public FeedItemTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedItemTileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FeedItemTileLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The layout is inflated with this view as its root and attached, then the annotated fields
     * are bound. Every constructor calls this, so the child views exist before any bind.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tile_layout_feed_item, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(BaseFeedItem baseFeedItem, int position) {
        super.bind(baseFeedItem, position);
        // The bound item is kept so the click handlers and like helpers act on whatever this
        // reused tile currently shows.
        mItem = baseFeedItem;

        if (mItem instanceof BaseRecipe) {
            BaseRecipe miniRecipe = (BaseRecipe) mItem;
            // A recipe shows the play button only when it has a video with a non-empty URL. An
            // article, below, needs only a video object.
            if (miniRecipe.getVideo() != null && !FieldHelper.isEmpty(miniRecipe.getVideo().getVideoUrl())) {
                mPlayButton.setVisibility(View.VISIBLE);
            } else {
                mPlayButton.setVisibility(View.GONE);
            }

            // total time in seconds converted to whole minutes
            int minutes = (miniRecipe.getPreparationTime() + miniRecipe.getBakingTime()) / 60;

            // For example, 900 s of preparation plus 1500 s of baking gives 2400 / 60 = 40
            // minutes. A total under 60 s gives 0, so the time is hidden.
            if (minutes > 0) {
                ViewHelper.makeVisible(mTime);
                mTime.setText(getResources().getString(R.string.recipe_edit_minutes, minutes));
            } else {
                ViewHelper.makeGone(mTime);
            }
        } else if (mItem instanceof Article) {
            Article article = (Article) mItem;
            if (article.getVideo() != null) {
                mPlayButton.setVisibility(View.VISIBLE);
            } else {
                mPlayButton.setVisibility(View.GONE);
            }

            ViewHelper.makeGone(mTime);
        }

        printLikeCounter();
        renderFavoriteState(mPresenter.isLiked(mItem));
        // The tag holds the item id, so this view can be matched to its item.
        setTag(baseFeedItem.getId());
    }

    @OnClick(R.id.likes_container)
    public void toggleFavoriteStatus() {
        // The presenter applies the toggle. On any other result, the icon and the count are
        // re-read from the presenter instead of being flipped here.
        int result = mPresenter.toggleLike(mItem);
        // 10 means the like could not be applied (login required)
        if (result != 10) {
            renderFavoriteState(mPresenter.isLiked(mItem));
            printLikeCounter();
        }
    }

    private void renderFavoriteState(boolean value) {
        if (value) {
            mLikesIcon.setImageResource(R.drawable.ic_like_fc_card_filled);
        } else {
            mLikesIcon.setImageResource(R.drawable.ic_like_fc_card);
        }
    }

    /**
     * The count is fetched from the presenter on every call and formatted by
     * NumberHelper.formatCount.
     */
    private void printLikeCounter() {
        mLikes.setText(NumberHelper.formatCount(mPresenter.getLikeCount(mItem)));
    }

    @OnClick(R.id.btn_play)
    public void togglePlayButton() {
        mPresenter.startVideo(mItem);
    }

    @Override
    public void setPresenter(FeedItemTileContract.FeedItemTilePresenter presenter) {
        super.setPresenter(presenter);
        mPresenter = presenter;
    }

    public void setExternalClickListener(OnClickListener listener) {
        mExternalClickListener = listener;
    }

    public void showMenu(boolean shouldShowMenu) {
        if (shouldShowMenu) {
            mToolbar.setVisibility(View.VISIBLE);
            if (mToolbar.getMenu() != null) {
                // Toolbar.inflateMenu adds to the existing menu, so clearing it first stops
                // repeated calls from stacking duplicate entries.
                mToolbar.getMenu().clear();
            }
            mToolbar.inflateMenu(R.menu.menu_details_move_and_remove);
            // Delete and move post events that carry the bound item. Any other id returns false,
            // so that click is left unhandled.
            mToolbar.setOnMenuItemClickListener(item -> {
                boolean used = false;
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        EventBus.getDefault().post(new FeedItemDeleteRequestedEvent(mItem));
                        used = true;
                        break;
                    case R.id.action_move:
                        EventBus.getDefault().post(new FeedItemMoveRequestedEvent(mItem));
                        used = true;
                        break;
                }
                return used;
            });
        } else {
            mToolbar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // The view with id play starts the video, and every other click opens details. The
        // external listener runs after either one.
        if (v.getId() == R.id.play) {
            mPresenter.startVideo(mItem);
        } else {
            mPresenter.showDetails(mItem);
        }

        if (mExternalClickListener != null) {
            mExternalClickListener.onClick(v);
        }
    }

    /**
     * Only the count text is hidden or shown; the like icon keeps its state.
     */
    public void hideLikeCountText(boolean shouldHide) {
        if (shouldHide) {
            ViewHelper.makeGone(mLikes);
        } else {
            ViewHelper.makeVisible(mLikes);
        }
    }
}
