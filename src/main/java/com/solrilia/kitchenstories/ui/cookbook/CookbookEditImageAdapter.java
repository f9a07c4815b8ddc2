package com.solrilia.kitchenstories.ui.cookbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.CameraHelper;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the title image choices: the camera tile at position 0, an optional previous camera image
 * at 1, and the two standard images always last. The selection is stored as a position, so
 * positions after 0 move by one when the previous camera item is added.
 */
public class CookbookEditImageAdapter extends
    RecyclerView.Adapter<CookbookEditImageAdapter.CookbookTitleImageHolder> {

  public enum ImgSelType {
    TAKE_PHOTO,
    PREVIOUS_CAMERA_IMAGE,
    STD_IMAGE_1,
    STD_IMAGE_2
  }

  private final Activity mContext;
  private final List<ImgSelType> mItems;
  private Bitmap mCurrentCameraBitmap = null;
  /**
   * Empty means the previous camera item has not been added to mItems yet.
   */
  private String mPreviousCameraImage = "";
  /**
   * -1 means nothing is selected.
   */
  private int mSelectedTitleImage = -1;

  /**
   * Constructor for the adapter, stores the activity locally
   */
  public CookbookEditImageAdapter(Activity context_) {
    this.mContext = context_;
    //create the items for the recycler view
    mItems = new ArrayList<>();
    mItems.add(ImgSelType.TAKE_PHOTO);
    mItems.add(ImgSelType.STD_IMAGE_1);
    mItems.add(ImgSelType.STD_IMAGE_2);
  }

  /**
   * This method is used to add the bitmap taken during the camera flow
   *
   * @param image_ the bitmap
   */
  public void addNewCameraImage(Bitmap image_) {
    // The replaced bitmap is recycled to free its memory, so it must not be shown anywhere after
    // this.
    if (mCurrentCameraBitmap != null && !mCurrentCameraBitmap.isRecycled()) {
      mCurrentCameraBitmap.recycle();
    }
    mCurrentCameraBitmap = image_;
    // A new photo always selects the camera tile.
    mSelectedTitleImage = 0;
    notifyDataSetChanged();
  }

  /**
   * Method to store the previous camera image taken during an editing/creating flow
   *
   * @param url_ the url of the image
   */
  public void setPreviousCameraImage(String url_) {
    // The previous camera item is inserted at index 1 only while no URL is stored, so repeated
    // calls only replace the URL.
    if (TextUtils.isEmpty(mPreviousCameraImage)) {
      mItems.add(1, ImgSelType.PREVIOUS_CAMERA_IMAGE);
    }
    mPreviousCameraImage = url_;
    notifyDataSetChanged();
  }

  /**
   * This is called by the recycler view to create a new view holder
   */
  @Override
  public CookbookTitleImageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    //create the view to be used by the holder
    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.images_list_item, viewGroup, false);
    //create the holder
    final CookbookTitleImageHolder cookbook_title_image_holder =
        new CookbookTitleImageHolder(view);
    //set the click listeners
    View.OnClickListener click_listener = new View.OnClickListener() {
      @Override
      public void onClick(View v_) {
        // Position 0 is the camera tile. Tapping the camera icon, or the tile while no photo
        // exists, starts a capture; tapping a tile that already has a photo only selects it.
        if (cookbook_title_image_holder.getPosition() == 0) {
          //photo taking
          Intent take_picture_intent =
              new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          // If no app can handle image capture, clicks on the camera tile do nothing.
          if (take_picture_intent.resolveActivity(mContext.getPackageManager())
              != null) {
            //check if the photo was clicked or the selected image
            if (v_.getId() == R.id.images_list_item_camera
                || mCurrentCameraBitmap == null) {
              //get the images folder
              File images_folder = new File(Environment.getExternalStorageDirectory(),
                  CameraHelper.getStdCameraFilePath(1));
              // Creates the folder if it is absent, so the capture app can write the file passed
              // as EXTRA_OUTPUT.
              images_folder.mkdirs();
              //create the file used for photo taking
              File image = new File(images_folder,
                  CameraHelper.getStdCameraImageFileName(1));
              //Uri file Path where the image will be saved
              Uri uri_saved_image = Uri.fromFile(image);
              //create the intent
              Intent pick_intent = new Intent();
              pick_intent.setType("image/*");
              pick_intent.setAction(Intent.ACTION_GET_CONTENT);
              //put the output file to the intents
              pick_intent.putExtra(MediaStore.EXTRA_OUTPUT, uri_saved_image);
              take_picture_intent.putExtra(MediaStore.EXTRA_OUTPUT, uri_saved_image);
              String pick_title = mContext.getResources()
                  .getString(R.string.edit_cookbook_upload_photo);
              // The chooser offers a gallery pick with the camera intent added as an initial
              // choice. Both carry the same output URI, and the result reaches the activity with
              // request code 1.
              Intent chooser_intent = Intent.createChooser(pick_intent, pick_title);
              chooser_intent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                  new Intent[] { take_picture_intent });
              //start the activity
              mContext.startActivityForResult(chooser_intent, 1);
            } else {
              //setAsSelected the camera image
              if (mSelectedTitleImage != cookbook_title_image_holder.getPosition()) {
                mSelectedTitleImage = cookbook_title_image_holder.getPosition();
                notifyDataSetChanged();
              }
            }
          }
        } else {
          //setAsSelected the clicked image
          if (mSelectedTitleImage != cookbook_title_image_holder.getPosition()) {
            mSelectedTitleImage = cookbook_title_image_holder.getPosition();
            notifyDataSetChanged();
          }
        }
      }
    };
    //setAsSelected the click listeners
    cookbook_title_image_holder.root.setOnClickListener(click_listener);
    cookbook_title_image_holder.camera.setOnClickListener(click_listener);
    //return the holder
    return cookbook_title_image_holder;
  }

  @Override
  public void onBindViewHolder(CookbookTitleImageHolder holder, int i) {
    //get the image type for the position
    ImgSelType image_name = mItems.get(i);
    //set the content of the image accordingly
    if (image_name.equals(ImgSelType.TAKE_PHOTO)) {
      //photo taking
      holder.camera.setVisibility(View.VISIBLE);
      // A bitmap that was recycled is loaded again from the camera file with index 1, the same
      // index used for capture, because a recycled bitmap cannot be drawn.
      if (mCurrentCameraBitmap != null && mCurrentCameraBitmap.isRecycled()) {
        mCurrentCameraBitmap = CameraHelper.getScaledAndCropedBitmap(1, mContext);
      }
      holder.image.setImageBitmap(mCurrentCameraBitmap);
    } else if (image_name.equals(ImgSelType.STD_IMAGE_1)) {
      //standard bg image 1
      holder.camera.setVisibility(View.GONE);
      holder.image.setImageResource(R.drawable.default_create_cookbook_1);
    } else if (image_name.equals(ImgSelType.STD_IMAGE_2)) {
      //standard bg image 2
      holder.camera.setVisibility(View.GONE);
      holder.image.setImageResource(R.drawable.default_create_cookbook_2);
    } else if (image_name.equals(ImgSelType.PREVIOUS_CAMERA_IMAGE)) {
      //previous camera image
      holder.camera.setVisibility(View.GONE);
      ImageLoaderWrapper.loadIfUrlChanged(mPreviousCameraImage, holder.image);
    }
    //check if the image is selected or not
    if (i == mSelectedTitleImage) {
      holder.border.setImageResource(R.drawable.bg_large_orange_border);
    } else {
      holder.border.setImageResource(R.drawable.bg_white_border);
    }
  }

  @Override
  public int getItemCount() {
    return mItems == null ? 0 : mItems.size();
  }

  /**
   * Method to return the photo taken with the camera (none, if no photo was taken)
   */
  public Bitmap getCurrentCameraBitmap() {
    return mCurrentCameraBitmap;
  }

  /**
   * Method to return the selected item
   *
   * @return the image to be used for the cookbook title image
   */
  public int getSelectedTitleImage() {
    return mSelectedTitleImage;
  }

  /**
   * Get the standard bg (if the selected image is a standard one)
   *
   * @return 1 for the last item, 0 for the one before it, -1 otherwise
   */
  public int getSelectedStdBg() {
    int type_selected = -1;
    // The standard images are always the last two items, so they are counted from the end. With 3
    // items, position 2 gives 1 and position 1 gives 0; with 4 items, positions 3 and 2 do.
    if (mSelectedTitleImage == mItems.size() - 1) {
      type_selected = 1;
    } else if (mSelectedTitleImage == mItems.size() - 2) {
      type_selected = 0;
    }
    return type_selected;
  }

  /**
   * Returns the position of the selected image item
   */
  public int getSelectedImagePosition() {
    return mSelectedTitleImage;
  }

  /**
   * Method to be used to set the selected image position (after a screen orientation change)
   *
   * @param toSet the position to select
   */
  public void setSelectedImagePosition(int toSet) {
    // Out-of-range values, including -1, are ignored and the current selection is kept.
    if (toSet >= 0 && toSet < mItems.size()) {
      mSelectedTitleImage = toSet;
    }
  }

  /**
   * Get the type of the image currently selected in the recyclerview
   *
   * @return the selected image type
   */
  public ImgSelType getSelectedImageType() {
    ImgSelType type = null;
    // Maps the position back to a type; a size of 4 means the previous camera item sits at 1.
    // Returns null when nothing is selected.
    switch (mSelectedTitleImage) {
      case 0:
        type = ImgSelType.TAKE_PHOTO;
        break;
      case 1:
        type = mItems.size() == 4 ? ImgSelType.PREVIOUS_CAMERA_IMAGE : ImgSelType.STD_IMAGE_1;
        break;
      case 2:
        type = mItems.size() == 4 ? ImgSelType.STD_IMAGE_1 : ImgSelType.STD_IMAGE_2;
        break;
      case 3:
        type = ImgSelType.STD_IMAGE_2;
        break;
    }
    return type;
  }

  /**
   * Method to set as selected a certain image type when resuming an editing flow of a cookbook
   *
   * @param previous_camera_image_ the url of the previously taken camera image
   * @param current_std_bg_item_   the id of the current bg image
   * @return the new type to be set to the cookbook
   */
  public ImgSelType setSelectedTitleImage(String previous_camera_image_, int current_std_bg_item_) {
    //get the real type to be set
    ImgSelType type_to_set;
    // A previous camera image takes priority. Otherwise a value of 1 selects STD_IMAGE_2 and any
    // other value STD_IMAGE_1.
    if (!TextUtils.isEmpty(previous_camera_image_)) {
      type_to_set = ImgSelType.PREVIOUS_CAMERA_IMAGE;
    } else {
      if (current_std_bg_item_ == 1) {
        type_to_set = ImgSelType.STD_IMAGE_2;
      } else {
        type_to_set = ImgSelType.STD_IMAGE_1;
      }
    }
    //get the position of the type_to_set in the items list
    for (int i = 0; i < mItems.size(); i++) {
      if (mItems.get(i).equals(type_to_set)) {
        mSelectedTitleImage = i;
        return type_to_set;
      }
    }
    return null;
  }

  /**
   * View holder used in this adapter
   **/
  public static class CookbookTitleImageHolder extends RecyclerView.ViewHolder {

    public final View root;
    public final ImageView image;
    public final ImageView camera;
    public final ImageView border;

    public CookbookTitleImageHolder(View itemView) {
      super(itemView);
      root = itemView.findViewById(R.id.images_list_item);
      image = (ImageView) itemView.findViewById(R.id.images_list_item_image);
      camera = (ImageView) itemView.findViewById(R.id.images_list_item_camera);
      border = (ImageView) itemView.findViewById(R.id.images_list_item_border);
    }
  }
}
