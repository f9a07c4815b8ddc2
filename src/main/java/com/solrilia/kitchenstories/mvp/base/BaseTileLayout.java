/*
 * Abstract clickable tile for a feed item. bind() writes the item's title and queues its image
 * load. onMeasure keeps the image area at a fixed fraction of the tile's width. The view fields
 * are filled by BaseTileLayout_ViewBinding and must be bound before bind() or measuring. The tile
 * registers itself as its own click listener, so subclasses supply onClick and typically use
 * mPresenter and mPosition there.
 */
package com.solrilia.kitchenstories.mvp.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import timber.log.Timber;

public abstract class BaseTileLayout<M extends BaseFeedItem, T> extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.image_container)
    protected View mImageContainer;
    @BindView(R.id.image)
    protected KSImageView mImageView;
    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.btn_play)
    protected ImageView mPlayButton;

    int mPosition;
    /**
     * Height-to-width ratio of the image area; with the default .75, a 400 px wide tile gets a 300
     * px tall image container.
     */
    private float mImageRatio = .75f;
    protected M mItem;
    protected T mPresenter;

    public BaseTileLayout(Context context) {
        super(context);
        init();
    }

    public BaseTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseTileLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseTileLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here, so a tap anywhere on the tile reaches the subclass's onClick.
     */
    private void init() {
        setOnClickListener(this);
    }

    public void bind(M item, int position) {
        mPosition = position;

        mTitle.setText(item.getTitle());

        // Posting defers the URL load to the image view's message queue, so it runs after bind()
        // returns.
        mImageView.post(
                () -> mImageView.loadUrl(item.getImage())
        );

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The int cast truncates, e.g. width 333 at .75 gives 249.75, stored as 249.
        int height = (int) (width * mImageRatio);

        // The container height is set before super.onMeasure so the children are measured with it
        // in the same pass; set afterwards, it would only apply on the next layout.
        mImageContainer.getLayoutParams().height = height;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setImageRatio(float ratio) {
        mImageRatio = ratio;
        // The ratio is only read in onMeasure, so a new layout pass is requested to apply it.
        requestLayout();
    }

    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }

    public void resetImage() {
        // The field is null before binding and after unbind, so resetting is skipped then.
        if (mImageView != null) {
            Timber.d("reset imageview");
            mImageView.reset();
        }
    }


}
