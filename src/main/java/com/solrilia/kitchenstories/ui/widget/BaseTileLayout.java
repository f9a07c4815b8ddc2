/*
 * Shared base for feed tiles. It holds the title, image, image container and play button views,
 * plus the current item, position and presenter. During measurement it sizes the image area to the
 * tile width times a ratio. It registers itself as the click listener for the whole tile.
 * Subclasses inflate their own layout and bind views in their constructors. They also assign mItem
 * themselves, because bind here only sets the position, title and image.
 */
package com.solrilia.kitchenstories.ui.widget;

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
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;

import timber.log.Timber;

public abstract class BaseTileLayout<M extends BaseFeedItem, T> extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.image)
    KSImageView mImageView;

    @BindView(R.id.image_container)
    View mImageContainer;

    @BindView(R.id.btn_play)
    ImageView mPlayButton;

    /**
     * Height-to-width factor for the image area. With 0.75, a 400 px wide tile gets a 300 px
     * image.
     */
    private float mImageRatio = 0.75f;

    int mPosition;

    M mItem;

    T mPresenter;

    public BaseTileLayout(Context context) {
        super(context);
        init();
    }

    public BaseTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseTileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseTileLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    public void bind(final M item, int position) {
        mPosition = position;
        // The item is not stored in mItem here, so subclasses must assign it.
        mTitle.setText(item.title);
        mImageView.post(new Runnable() {
            @Override public void run() {
                mImageView.loadUrl(item.cell_image);
            }
        });//ensures that the imageview dimensions are set, this makes sure it is loaded
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is used whatever its mode, so the ratio is applied to that size even
        // when the width is unconstrained.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int imageHeight = (int)((float)width * mImageRatio);
        // The height is written straight into the existing layout params before super.onMeasure.
        // The container is then measured with it in this same pass. For example, 1080 × 0.75 gives
        // 810.
        mImageContainer.getLayoutParams().height = imageHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setImageRatio(float aspectRatio) {
        mImageRatio = aspectRatio;
        // Triggers a new measure pass so that onMeasure applies the changed ratio.
        requestLayout();
    }

    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }

    /**
     * If the view needs to be reused it is good to call this method to remove
     * the old image.
     */
    public void resetImage() {
        // mImageView is null until the views are bound, so the reset is skipped in that case.
        if (mImageView != null) {
            Timber.d("reset imageview");
            mImageView.reset();
        }
    }
}
