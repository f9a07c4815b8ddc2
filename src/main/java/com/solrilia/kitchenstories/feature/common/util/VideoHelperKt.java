/*
 * Sizes a video view against its parent so the video keeps its aspect ratio, either covering the
 * whole parent as a background or fitting inside it. applyVideoFormat reads width, height and
 * rotation from an ExoPlayer Format, swaps the dimensions for quarter-turn rotations, and starts
 * the recursive sizing at level 0. While the parent has no size, sizing either retries at once or
 * waits for the parent's next layout, raising the level on each attempt. Two smaller helpers
 * compute a height-over-width ratio and build a duration-and-views label.
 */
package com.solrilia.kitchenstories.feature.common.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.solrilia.kitchenstories.common.util.NumberHelper;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import com.google.android.exoplayer2.Format;
import kotlin.jvm.internal.Intrinsics;

public final class VideoHelperKt
{
  private static final void applyAspectRatio(View view, int originalWidth, int originalHeight, boolean setAsBackgroundVideo, int currentLevel)
  {
    // gives up after a few layout passes without a measured parent
    if (currentLevel > 5)
      return;
    ViewParent parent = view.getParent();
    View parentView = parent instanceof View ? (View)parent : null;
    if (parentView == null)
    {
      return;
    }
    // Width over height; for example, 1920x1080 gives about 1.78. applyVideoFormat only passes
    // positive dimensions.
    float videoRatio = (float)originalWidth / originalHeight;
    int parentWidth = parentView.getWidth();
    int parentHeight = parentView.getHeight();
    if ((parentHeight >= 1) && (parentWidth >= 1))
    {
      float parentRatio = (float)parentWidth / parentHeight;
      // background videos fill the parent, others fit into it
      if (setAsBackgroundVideo)
      {
        // Cover case: a 1.78 video in a 1000x1000 parent (ratio 1.0) is not narrower, so it gets
        // height 1000 and width (int)(1.78*1000)=1777 and spills past the sides. A 0.5 video in
        // the same parent gets width 1000 and height 2000.
        if (videoRatio < parentRatio)
        {
          ViewExtensionsKt.setWidth(view, parentWidth);
          ViewExtensionsKt.setHeight(view, (int)(parentWidth / videoRatio));
        }
        else
        {
          ViewExtensionsKt.setWidth(view, (int)(videoRatio * parentHeight));
          ViewExtensionsKt.setHeight(view, parentHeight);
        }
      }
      else if (((!setAsBackgroundVideo) && (videoRatio > parentRatio)) || ((setAsBackgroundVideo) && (videoRatio < parentRatio)))
      {
        ViewExtensionsKt.setWidth(view, parentWidth);
        ViewExtensionsKt.setHeight(view, (int)(parentWidth / videoRatio));
      }
      else
      {
        ViewExtensionsKt.setWidth(view, (int)(videoRatio * parentHeight));
        ViewExtensionsKt.setHeight(view, parentHeight);
      }
      return;
    }
    // The parent is laid out with no layout pending but still has no size, so waiting for a layout
    // change would not help; the code retries at once and the level cap ends the attempts.
    if ((ViewCompat.isLaidOut(parentView)) && (!parentView.isLayoutRequested()))
    {
      applyVideoAspectRatio(view, originalWidth, originalHeight, setAsBackgroundVideo, currentLevel + 1);
    }
    else
    {
      // Otherwise waits for the parent's next layout pass before trying again.
      parentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
      {
        @Override
        public void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
          Intrinsics.checkNotNullParameter(changedView, "view");
          // Removed before retrying so each wait reacts to exactly one layout change.
          changedView.removeOnLayoutChangeListener(this);
          VideoHelperKt.applyVideoAspectRatio(view, originalWidth, originalHeight, setAsBackgroundVideo, currentLevel + 1);
        }
      });
    }
  }

  /**
   * Public entry to the private recursion, and the layout listener re-enters through it; outside
   * callers pass currentLevel 0.
   */
  public static final void applyVideoAspectRatio(View view, int originalWidth, int originalHeight, boolean setAsBackgroundVideo, int currentLevel)
  {
    applyAspectRatio(view, originalWidth, originalHeight, setAsBackgroundVideo, currentLevel);
  }

  public static final void applyVideoFormat(View view, Format videoFormat, boolean setAsBackgroundVideo)
  {
    Intrinsics.checkNotNullParameter(view, "<this>");
    Intrinsics.checkNotNullParameter(videoFormat, "videoFormat");
    // A format with unknown or zero width or height leaves the view unchanged.
    if (videoFormat.width > 0)
    {
      if (videoFormat.height <= 0) {
        return;
      }
      int width = videoFormat.width;
      int height = videoFormat.height;
      int rotation = videoFormat.rotationDegrees;
      // A 90 or 270 degree rotation swaps the dimensions, so a 1920x1080 stream rotated 90 degrees
      // is sized as 1080x1920.
      applyVideoAspectRatio(view, rotation % 180 == 0 ? width : height, rotation % 180 == 0 ? height : width, setAsBackgroundVideo, 0);
    }
  }

  /**
   * Returns height divided by width, for example 1920 wide and 1080 high gives 0.5625, or null
   * when either value is missing or not positive.
   */
  public static final Float calculateAspectRatio(Integer width, Integer height)
  {
    if ((width == null) || (width.intValue() <= 0) || (height == null) || (height.intValue() <= 0))
    {
      return null;
    }
    return Float.valueOf((float)height.intValue() / width.intValue());
  }

  /**
   * Joins the formatted duration, its unit string, the formatted view count and its unit into one
   * line, with a dot character between the two halves.
   */
  public static final String formatVideoInfo(Video video, Resources resources)
  {
    Intrinsics.checkNotNullParameter(video, "<this>");
    Intrinsics.checkNotNullParameter(resources, "resources");
    // The duration is multiplied by 1000 before formatMinutesSeconds. String.format uses the default
    // locale.
    return String.format("%s %s ‧ %s %s", new Object[] { NumberHelper.formatMinutesSeconds(video.getDuration() * 1000L), resources.getString(R.string.video_duration_unit), NumberHelper.formatCount(video.getViewCount()), resources.getString(R.string.video_views_unit) });
  }
}
