// Stand-in for androidx.lifecycle:lifecycle-reactivestreams (not served by Maven Central). Own code,
// written from this app's one caller (the TV feed's view model): fromPublisher, a LiveData that
// follows a Reactive Streams publisher while the LiveData is observed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {}

    /** Subscribes to the publisher when the LiveData gets an active observer and cancels when it has none. */
    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private ItemSubscriber subscriber;

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            subscriber = new ItemSubscriber();
            publisher.subscribe(subscriber);
        }

        @Override
        protected void onInactive() {
            if (subscriber != null) {
                subscriber.cancel();
                subscriber = null;
            }
        }

        private final class ItemSubscriber implements Subscriber<T> {
            private Subscription subscription;
            private boolean cancelled;

            @Override
            public synchronized void onSubscribe(Subscription subscription) {
                this.subscription = subscription;
                if (cancelled) subscription.cancel();
                else subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            @Override
            public void onError(Throwable error) {
                // the stream has no value for a failure: it fails on the main thread, where the observers run
                new Handler(Looper.getMainLooper()).post(() -> {
                    throw new RuntimeException("LiveData's publisher failed", error);
                });
            }

            @Override
            public void onComplete() {
            }

            synchronized void cancel() {
                cancelled = true;
                if (subscription != null) subscription.cancel();
            }
        }
    }
}
