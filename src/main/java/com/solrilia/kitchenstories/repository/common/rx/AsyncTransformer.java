package com.solrilia.kitchenstories.repository.common.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Subscribes the upstream on a background scheduler and observes it on the main thread.
 */
public class AsyncTransformer implements ObservableTransformer {

  @Override
  public ObservableSource apply(Observable stream) {
    // Upstream work starts on the io scheduler; downstream callbacks then run on the main thread.
    return stream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }
}
