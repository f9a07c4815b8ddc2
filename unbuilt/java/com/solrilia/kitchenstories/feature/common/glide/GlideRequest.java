package com.solrilia.kitchenstories.feature.common.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of {@link RequestBuilder} to support method chaining in {@link GlideOptions}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass) {
    super(glide, requestManager, transcodeClass);
  }

  /**
   * Current options that are already GlideOptions are changed in place. Other options are first
   * copied into a new GlideOptions so the chain keeps this type. apply() must run before the
   * strategy is set, or the copied options would overwrite the new strategy.
   */
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    if (getMutableOptions() instanceof GlideOptions) {
      this.requestOptions = ((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
    } else {
      this.requestOptions = new GlideOptions().apply(this.requestOptions).diskCacheStrategy(strategy);
    }
    return this;
  }

  @CheckResult
  public GlideRequest<TranscodeType> dontTransform() {
    if (getMutableOptions() instanceof GlideOptions) {
      this.requestOptions = ((GlideOptions) getMutableOptions()).dontTransform();
    } else {
      this.requestOptions = new GlideOptions().apply(this.requestOptions).dontTransform();
    }
    return this;
  }

  /**
   * These overrides only narrow the return type to GlideRequest so the chain can continue with
   * GlideOptions-style calls.
   */
  @Override
  public GlideRequest<TranscodeType> apply(RequestOptions options) {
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

  @SuppressWarnings("CheckResult")
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
