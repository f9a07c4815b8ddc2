/*
 * Backs a RecyclerView list of cover-image choices. The list holds a camera entry first, an
 * optional previous-camera entry, then either recipe pictures or two or three default drawables.
 * Each position maps to an image type in mItems, and mSelectedImageType holds the type of the
 * chosen cover, which binding marks with an orange border. Clicks in the view holders either
 * change that selection or post a StartImageCaptureEvent on the default EventBus. The captured
 * Bitmap comes back through addNewCameraImage, which selects the camera entry and refreshes the
 * list.
 */
package com.solrilia.kitchenstories.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.StartImageCaptureEvent;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.ui.util.ImageHelper;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CoverImageAdapter extends RecyclerView.Adapter<CoverImageAdapter.Holder>{

    /**
     * Type -1 is the camera entry, always at index 0. Type 0 is the previous-camera entry, at
     * index 1 once set. Types 1 and up are one-based indexes into the default resources or the
     * recipe pictures.
     */
    private static final int CAMERA_POS = -1, PREV_CAMERA_POS = 0; //image types of the camera & previous camera entries

    //image types shown in the list, one per position
    private final List<Integer> mItems;
    /**
     * Exactly one of mDefaultResources and mRecipePictures is non-null, depending on the
     * constructor, and onBindViewHolder picks its image source by that.
     */
    @DrawableRes
    private final int[] mDefaultResources;
    private final List<UnifiedRecipe> mRecipePictures;
    /**
     * Five density-independent pixels converted to pixels, used as the spacing between items.
     */
    private final int marginCovers;
    private final Drawable borderDrawable;
    /**
     * Passed to ImageHelper to rebuild the camera bitmap after it has been recycled.
     */
    private final int mImagePath;
    private final boolean mIsCreation;

    public static class Holder extends RecyclerView.ViewHolder{
        public final ImageView image;
        public final View uploadTitle;
        public final ImageView camera;

        public Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.images_list_item_image);
            uploadTitle = itemView.findViewById(R.id.upload_title);
            camera = (ImageView) itemView.findViewById(R.id.camera);
        }
    }

    /**
     * The adapter owns this bitmap: replacing it recycles the old one, so callers must not keep
     * drawing the bitmap they passed in earlier.
     */
    private Bitmap mCurrentCameraBitmap = null;
    private String mPreviousCameraImage = "";
    /**
     * Holds an image type, not a position, and is compared with each entry's type to decide where
     * the border goes.
     */
    private int mSelectedImageType;

    //for recipe images
    public CoverImageAdapter(int imagePath, List<UnifiedRecipe> recipePictures, Context context, boolean isCreation) {
        mImagePath = imagePath;
        mDefaultResources = null;
        mRecipePictures = recipePictures;
        mIsCreation = isCreation;
        borderDrawable = ContextCompat.getDrawable(context, R.drawable.bg_large_orange_border);
        marginCovers = ViewHelper.getPixelByDensity(context.getResources(), 5);
        mSelectedImageType = PREV_CAMERA_POS;
        mItems = new ArrayList<>();
        mItems.add(CAMERA_POS);
        // Example: three recipe pictures give mItems [-1, 1, 2, 3].
        for(int i = 1; i <= recipePictures.size(); i++){
            mItems.add(i);
        }
    }

    //for default images
    @SuppressLint("NewApi")
    public CoverImageAdapter(int imagePath, @DrawableRes int[] defaultResources, Context context, boolean isCreation) {
        mImagePath = imagePath;
        mDefaultResources = defaultResources;
        mRecipePictures = null;
        mIsCreation = isCreation;
        borderDrawable = ContextCompat.getDrawable(context, R.drawable.bg_large_orange_border);
        marginCovers = ViewHelper.getPixelByDensity(context.getResources(), 5);
        mSelectedImageType = PREV_CAMERA_POS;
        mItems = new ArrayList<>();
        mItems.add(CAMERA_POS);
        mItems.add(1);
        mItems.add(2);
        // Only the first three default resources can ever be shown; two resources give [-1, 1, 2].
        if(defaultResources.length>2){ //a third default image is available --> add
            mItems.add(3);
        }
    }

    public void addNewCameraImage(Bitmap bitmap){
        // Skipping an already recycled bitmap avoids recycling it twice.
        if(mCurrentCameraBitmap != null && !mCurrentCameraBitmap.isRecycled()) {
            mCurrentCameraBitmap.recycle();
        }
        mCurrentCameraBitmap = bitmap;
        mSelectedImageType = CAMERA_POS;
        notifyDataSetChanged();
    }


    /**
     * Sets the image to previous camera bitmap (image previously set when coming from edit).
     * defaultImageSelection becomes the mSelectedImageType.
     * @param url
     */
    public void setPreviousCameraImage(String url, int defaultImageSelection){
        // An empty stored URL means no previous-camera entry exists yet, so type 0 is inserted
        // right after the camera; for example, [-1, 1, 2] becomes [-1, 0, 1, 2].
        if(TextUtils.isEmpty(mPreviousCameraImage)) mItems.add(1, PREV_CAMERA_POS); //add prevPos, if not set yet
        mPreviousCameraImage = url;
        // Either branch stores defaultImageSelection, and 0 selects the previous-camera entry.
        if(defaultImageSelection != 0) {
            mSelectedImageType = defaultImageSelection;
        }else {
            mSelectedImageType = 0;
        }
        notifyDataSetChanged();
    }


    @Override
    public CoverImageAdapter.Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_covers, viewGroup, false);
        final Holder holder = new Holder(v);
        // One listener serves both the whole item and its camera icon. The position is read at
        // click time because holders are reused for other positions.
        View.OnClickListener selectListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getLayoutPosition();
                if(position == 0){ // camera selected
                    // view.getId() tells a tap on the camera icon apart from a tap on the item.
                    // Without a bitmap there is nothing to select, so capture starts instead.
                    if(view.getId() == R.id.camera || mCurrentCameraBitmap == null) { //clicked on camera specifically or no camera image yet -> open camera
                        EventBus.getDefault().post(new StartImageCaptureEvent());
                    }else{ //clicked on camera image
                        if(mSelectedImageType != mItems.get(position)) {
                            mSelectedImageType = mItems.get(position);
                            notifyDataSetChanged();
                        }
                    }
                }else { //other image clicked
                    // Only a real change of selection refreshes the list.
                    if(mSelectedImageType != mItems.get(position)) {
                        mSelectedImageType = mItems.get(position);
                        notifyDataSetChanged();
                    }
                }
            }
        };
        holder.itemView.setOnClickListener(selectListener);
        holder.camera.setOnClickListener(selectListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(CoverImageAdapter.Holder holder, int position) {
        int imageType = mItems.get(position);
        // Only the first item gets a left margin, so every gap between items is one margin wide.
        // The cast requires layout params that support margins.
        if(holder.itemView instanceof ViewGroup) { //add margins
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(position==0? marginCovers : 0, 0, marginCovers, 0);
        }
        if(imageType == CAMERA_POS){ //camera cover
            ViewHelper.makeVisible(holder.uploadTitle, holder.camera);
            // A recycled bitmap cannot be drawn, so it is rebuilt before setImageBitmap uses it.
            if(mCurrentCameraBitmap != null && mCurrentCameraBitmap.isRecycled()){//bitmap was recycled, reload it from the image path
                mCurrentCameraBitmap = ImageHelper.getScaledAndCropedBitmap(holder.itemView.getContext(), mImagePath);
            }
            if(mCurrentCameraBitmap == null){
                ViewHelper.makeVisible(holder.uploadTitle);
            }
            else{
                holder.uploadTitle.setVisibility(View.GONE);
            }
            holder.image.setImageBitmap(mCurrentCameraBitmap);
        }else if(imageType == PREV_CAMERA_POS){ //prev_camera cover
            ViewHelper.makeGone(holder.uploadTitle, holder.camera);
            ImageLoaderWrapper.loadIfUrlChanged(mPreviousCameraImage, holder.image);
        }else if(imageType >= 1){ //recipe-cover || default_cover
            ViewHelper.makeGone(holder.uploadTitle, holder.camera);
            if(mDefaultResources != null) {
                // Example: type 3 shows mDefaultResources[2].
                holder.image.setImageResource(mDefaultResources[imageType - 1]);
            }else if(mRecipePictures != null){
                UnifiedRecipe recipe = mRecipePictures.get(imageType-1);
                ImageLoaderWrapper.loadRecipeImage(holder.image, recipe.getRecipeImage(), recipe.getDefaultImage()); //recipe-cover
            }
        }

        // During creation with a selection of 0, the camera entry gets the border. A
        // previous-camera entry, if present, also matches 0 in the else branch.
        if(mIsCreation && imageType == CAMERA_POS && mSelectedImageType == PREV_CAMERA_POS){ //during creation the camera-pos is selected by default, even if nothing is in there
            ((FrameLayout)holder.itemView).setForeground(borderDrawable);
        }else {
            ((FrameLayout)holder.itemView).setForeground(imageType == mSelectedImageType? borderDrawable : null);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        return mItems == null? 0 : mItems.size();
    }

    public Bitmap getCurrentCameraBitmap() {
        return mCurrentCameraBitmap;
    }

    /**
     * Does not notify, so the border moves only on the next bind; setSelectedTitleImage behaves
     * the same.
     */
    public void setSelectedImagePosition(int toSet) {
        mSelectedImageType = toSet;
    }

    public int getSelectedImageType() {
        return mSelectedImageType;
    }

    public void setSelectedTitleImage(int selectedTitleImage) {
        mSelectedImageType = selectedTitleImage;
    }
}
