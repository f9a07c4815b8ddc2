package com.solrilia.kitchenstories.repository.common.rx;

import unnamed.MainSchedulers;
import unnamed.Schedulers;
import unnamed.Source;
import unnamed.Stream;
import unnamed.Transformer;

/**
 * Subscribes the upstream on a background scheduler and observes it on the main thread.
 */
public class AsyncTransformer implements Transformer {

  @Override
  public Source apply(Stream stream) {
    // Upstream work starts on the io scheduler; downstream callbacks then run on the main thread.
    return stream.subscribeOn(Schedulers.io()).observeOn(MainSchedulers.mainThread());
  }
}
