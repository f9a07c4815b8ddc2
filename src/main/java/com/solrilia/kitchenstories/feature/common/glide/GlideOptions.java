/*
 * Narrows the return type of the RequestOptions setters to GlideOptions, so chained calls keep the
 * subclass type. Each override delegates to RequestOptions and casts the result. The casts hold
 * because those methods return either this options object or a copy of it, and a copy keeps the
 * runtime class GlideOptions.
 */
package com.solrilia.kitchenstories.feature.common.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of {@link RequestOptions} to support method chaining. No other changes are included.
 */
public final class GlideOptions extends RequestOptions {
  /**
   * The value scales the target's size before loading, and FloatRange limits it to 0.0 through
   * 1.0; for example, 0.5 on a 200 by 100 target loads at 100 by 50.
   */
  @CheckResult
  @Override
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    return (GlideOptions) super.sizeMultiplier(value);
  }

  @CheckResult
  @Override
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @Override
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @CheckResult
  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  /**
   * Loads at this fixed width and height in pixels instead of the size the target reports.
   */
  @CheckResult
  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @CheckResult
  @Override
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  /**
   * Returns an independent copy, so changes to the copy leave this object untouched; Object
   * cloning keeps the runtime class, which lets the cast succeed.
   */
  @SuppressWarnings("CheckResult")
  @Override
  @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @CheckResult
  @Override
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
    return (GlideOptions) super.set(option, y);
  }

  @CheckResult
  @Override
  public GlideOptions decode(@NonNull Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @CheckResult
  @Override
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  /**
   * The optional crops apply to the default resource types and are skipped for unknown types
   * instead of failing the load.
   */
  @CheckResult
  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @CheckResult
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @CheckResult
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  /**
   * Unlike optionalTransform below, this makes a load of a resource type it cannot transform throw
   * instead of skipping the transformation.
   */
  @CheckResult
  @Override
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @CheckResult
  @Override
  public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @CheckResult
  @Override
  public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  @CheckResult
  @Override
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  /**
   * Copies every option that is set in other onto these options, overriding values already set
   * here.
   */
  @CheckResult
  @Override
  public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
    return (GlideOptions) super.apply(other);
  }

  /**
   * Calls lock only for its effect and returns this directly, so no cast is needed. After locking,
   * any further setter call throws unless autoClone is used.
   */
  @CheckResult
  @Override
  public GlideOptions lock() {
    super.lock();
    return this;
  }

  /**
   * Locks the options like lock, but a later setter works on a fresh copy and returns it instead
   * of throwing.
   */
  @CheckResult
  @Override
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }
}
