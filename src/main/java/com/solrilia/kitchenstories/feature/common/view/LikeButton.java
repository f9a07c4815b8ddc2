/*
 * Shows a like control that switches between a static tinted icon for the unliked state and a
 * shine-animation button for the liked state. The constructor inflates both views into this frame
 * and then styles them from XML attributes, so readAttributes depends on the binding already
 * existing. The shine button is made non-clickable, so setLiked is the way to change state, and
 * setLikedDefault wraps it with a bitmask that can turn animation off.
 */
package com.solrilia.kitchenstories.feature.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.ViewLikeButtonBinding;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.sackcentury.shinebuttonlib.ShineButton;

import androidx.core.content.res.TypedArrayKt;

public final class LikeButton extends FrameLayout {
  private final ViewLikeButtonBinding binding;

  public LikeButton(Context context, AttributeSet attributes) {
    super(context, attributes);

    // Inflated before readAttributes, which writes the icon and the shine settings into these
    // child views.
    binding =
        ViewLikeButtonBinding.inflate(LayoutInflater.from(getContext()), this);

    readAttributes(context, attributes, 0);
  }

  /**
   * Only one child is visible at a time: liked shows the checked shine button, animated if asked,
   * while unliked shows the static icon and unchecks the button without animation.
   */
  public void setLiked(boolean liked, boolean animate) {
    if (liked) {
      ViewHelper.hide(binding.likeCount);
      ViewHelper.show(binding.likeButton);
      binding.likeButton.setChecked(true, animate);
    } else {
      ViewHelper.hide(binding.likeButton);
      ViewHelper.show(binding.likeCount);

      binding.likeButton.setChecked(false);
    }
  }

  private Drawable loadIcon(Context context, TypedArray attrs) {
    // Throws if lb_icon is not set, so the attribute is required.
    int resourceId = TypedArrayKt.getResourceIdOrThrow(attrs, R.styleable.LikeButton_lb_icon);

    Drawable result = null;
    Drawable resolvedDrawable = ViewHelper.getVectorDrawable(context, resourceId);

    if (resolvedDrawable != null) {
      // Work on a new drawable created from the mutated drawable's state
      Drawable mutatedDrawable = resolvedDrawable.mutate();

      if (mutatedDrawable != null) {
        Drawable.ConstantState constantState = mutatedDrawable.getConstantState();

        // newDrawable gives a separate instance, so the tint set in readAttributes stays off
        // drawables loaded elsewhere from the same resource.
        if (constantState != null) {
          result = constantState.newDrawable();
        }
      }
    }
    // Reached when the vector lookup, its mutation or its constant state yields null.
    if (result == null) {
      // Fall back to the drawable read directly from the attributes
      result = TypedArrayKt.getDrawableOrThrow(attrs, R.styleable.LikeButton_lb_icon);
    }
    return result;
  }

  private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    TypedArray attributes =
        context.obtainStyledAttributes(attrs, R.styleable.LikeButton, defStyleAttr, 0);

    Drawable icon = loadIcon(context, attributes);
    // A missing lb_iconTint gives colour 0; SRC_IN keeps the icon's shape and paints it in the
    // tint colour.
    icon.setTint(
        attributes.getColor(
            R.styleable.LikeButton_lb_iconTint, 0));
    icon.setTintMode(PorterDuff.Mode.SRC_IN);
    binding.likeCount.setImageDrawable(icon);

    ShineButton button = binding.likeButton;
    // The animation shape and the start colour are required and throw when absent, while the shine
    // size defaults to 12 pixels.
    int shapeResource =
        TypedArrayKt.getResourceIdOrThrow(
            attributes, R.styleable.LikeButton_lb_pressedAnimationResource);
    int shineColor =
        TypedArrayKt.getColorOrThrow(attributes, R.styleable.LikeButton_lb_likedShineStartColor);
    int shineSize =
        attributes.getDimensionPixelSize(
            R.styleable.LikeButton_lb_likedShineAnimationSize, 12);
    button.setShapeResource(shapeResource);
    // One start colour serves for the button outline, the fill and the big shine.
    button.setBtnColor(shineColor);
    button.setBtnFillColor(shineColor);
    button.setBigShineColor(shineColor);
    button.setSmallShineColor(16777216);
    button.setShineSize(shineSize);
    button.setShineCount(12);
    button.setShineTurnAngle(0F);
    button.setAnimDuration(1500);
    // Taps don't toggle the button, so its state changes only through setLiked.
    button.setClickable(false);
    attributes.recycle();
  }

  public static void setLikedDefault(
      LikeButton button, boolean liked, boolean animate, int mask, Object unused) {
    // Bit 2 of mask turns animation off: mask 2 gives false whatever animate is, mask 0 passes
    // animate through, and the last argument is ignored.
    boolean shouldAnimate = (mask & 2) != 0 ? false : animate;
    button.setLiked(liked, shouldAnimate);
  }
}
