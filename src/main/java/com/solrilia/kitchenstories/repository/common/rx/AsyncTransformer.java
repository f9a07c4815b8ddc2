package com.solrilia.kitchenstories.repository.common.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

/**
 * Subscribes the upstream on a background scheduler and observes it on the main thread.
 */
public class AsyncTransformer implements SingleTransformer {

  @Override
  public SingleSource apply(Single stream) {
    // Upstream work starts on the io scheduler; downstream callbacks then run on the main thread.
    return stream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }
}
