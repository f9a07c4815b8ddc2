/*
 * Shows the step's image or video, along with an edit button and an upload indicator. bind rewires
 * the click targets for the current media, derives whether any media exists, and switches the
 * player view, empty state, prompt, edit button and indicator from that. The holder implements
 * VideoAutoPlayHolder by exposing the player view and the last bound video. It also hands the
 * presenter to the player view in its constructor.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderStepEditMediaBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UgcStepEditMediaHolder extends RecyclerView.ViewHolder implements VideoAutoPlayHolder {
   private final Lazy binding$delegate;
   private final PresenterMethods presenter;
   /**
    * Set on each bind, including to null, so getVideo reflects the row's current media.
    */
   private Video video;

   public UgcStepEditMediaHolder(ViewGroup parent, PresenterMethods presenter) {
      super(AndroidExtensionsKt.inflate(parent, R.layout.holder_step_edit_media, false));
      this.presenter = presenter;
      final class BindingInitializer extends Lambda<HolderStepEditMediaBinding>
              implements Function0<HolderStepEditMediaBinding> {
         BindingInitializer() {
            super(0);
         }

         @Override
         public final HolderStepEditMediaBinding invoke() {
            return HolderStepEditMediaBinding.bind(UgcStepEditMediaHolder.this.itemView);
         }
      }
      this.binding$delegate = LazyKt.lazy(new BindingInitializer());
      // Getting the binding here creates it, and the player view receives the same presenter as
      // the holder.
      this.getBinding().ugcStepEditVideoAutoPlayView.setPresenter(presenter);
   }

   private static final void handleVideoMediaClick(UgcStepEditMediaHolder holder, View view) {
      holder.presenter.onVideoClicked();
   }

   private static final void handleEditButtonClick(UgcStepEditMediaHolder holder, View view) {
      holder.presenter.onCameraClicked();
   }

   private static final void handleEmptyMediaClick(UgcStepEditMediaHolder holder, View view) {
      holder.presenter.onCameraClicked();
   }

   private final HolderStepEditMediaBinding getBinding() {
      return (HolderStepEditMediaBinding)this.binding$delegate.getValue();
   }

   /**
    * Returns the player view itself, the view that holds the video for the VideoAutoPlayHolder
    * contract.
    */
   @Override
   public View getView() {
      return this.getBinding().ugcStepEditVideoAutoPlayView;
   }

   @Override
   public Video getVideo() {
      return this.video;
   }

   /**
    * Called by the adapter with the state's image, video and upload flag on each bind of the media
    * row.
    */
   public final void bind(Image image, Video video, boolean isUploading) {
      this.setVideo(video);
      // Listeners are reattached on every bind, so a holder never keeps the handler from earlier
      // media; with a video, tapping the frame calls onVideoClicked, and without one it calls
      // onCameraClicked.
      if (video != null) {
         UgcStepEditMediaHolder holder = this;
         this.getBinding().roundedFrame.setOnClickListener(view -> handleVideoMediaClick(holder, view));
         this.getBinding().ugcStepEditMediaEditButton.setOnClickListener(view -> handleEditButtonClick(holder, view));
      } else {
         UgcStepEditMediaHolder holder = this;
         this.getBinding().roundedFrame.setOnClickListener(view -> handleEmptyMediaClick(holder, view));
         this.getBinding().ugcStepEditMediaEditButton.setOnClickListener(view -> handleEditButtonClick(holder, view));
      }

      boolean hasMedia;
      // Either an image or a video counts as media. Example: an image with no video gives hasMedia
      // true, a visible player with the image, a visible edit button, and a frame tap that opens
      // the camera.
      if (image == null && video == null) {
         hasMedia = false;
      } else {
         hasMedia = true;
      }

      View videoView = this.getBinding().ugcStepEditVideoAutoPlayView;
      int visibility;
      if (hasMedia) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      videoView.setVisibility(visibility);
      // The player always receives the current video and image, even when both are null and the
      // view is hidden.
      this.getBinding().ugcStepEditVideoAutoPlayView.setVideo(video, image);
      // The empty container and the add prompt are the inverse of the player view and show only
      // when there is no media.
      View emptyContainer = this.getBinding().ugcStepEditMediaEmptyContainer;
      int emptyVisibility;
      if (!hasMedia) {
         emptyVisibility = 0;
      } else {
         emptyVisibility = 8;
      }

      emptyContainer.setVisibility(emptyVisibility);
      View addPrompt = this.getBinding().ugcStepEditMediaAddPrompt;
      if (!hasMedia) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      addPrompt.setVisibility(visibility);
      // The prompt text is reset from the string resource on every bind.
      this.getBinding().ugcStepEditMediaAddPrompt.setText(this.itemView.getContext().getString(R.string.ugc_step_edit_media_add_prompt));
      // The edit button shows only when there is media.
      View editButton = this.getBinding().ugcStepEditMediaEditButton;
      if (hasMedia) {
         emptyVisibility = 0;
      } else {
         emptyVisibility = 8;
      }

      editButton.setVisibility(emptyVisibility);
      // The upload indicator follows isUploading alone, independent of whether media is present.
      View uploadIndicator = this.getBinding().ugcStepEditMediaUploadIndicator;
      if (isUploading) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      uploadIndicator.setVisibility(visibility);
   }

   /**
    * Kept public with the getter so the video can be replaced outside bind.
    */
   public void setVideo(Video video) {
      this.video = video;
   }
}
