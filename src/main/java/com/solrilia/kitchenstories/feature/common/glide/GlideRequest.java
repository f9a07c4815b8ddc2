/*
 * Narrows RequestBuilder's chained return types to GlideRequest, so a chain started from
 * GlideRequests keeps this type. The casting overrides rely on the superclass returning this
 * builder or a copy of it, and a copy keeps its runtime class. The other overrides call the
 * superclass for its effect and return this.
 */
package com.solrilia.kitchenstories.feature.common.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Extension of {@link RequestBuilder} to support method chaining in {@link GlideOptions}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * The options live in the request itself (Glide 4.12), so these only narrow the return type.
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  /**
   * Merges the given options into this request and returns this builder, so the chain continues
   * with the narrower type.
   */
  @Override
  public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
    super.apply(options);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    super.transition(transitionOptions);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
    super.listener(requestListener);
    return this;
  }

  /**
   * The model can be any type Glide has a loader for, such as a URL String, a Uri or a File.
   */
  @Override
  public GlideRequest<TranscodeType> load(Object model) {
    super.load(model);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(String string) {
    super.load(string);
    return this;
  }

  /**
   * Yields an independent builder with the same model and options, so one base request can be
   * reused for several loads without the loads affecting each other.
   */
  @SuppressWarnings("CheckResult")
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
