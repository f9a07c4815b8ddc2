/*
 * Turns Ultron responses holding either data or an error into RxJava Singles, and logs failures
 * through Timber. flatMapUltronDataOrError maps each UltronDataOrError either to a success
 * carrying its data or to a failure carrying UltronErrorException. flattenWithErrorLogging does
 * the same and also logs any failure through handleLoggingWithException. For an HttpException that
 * logs only the status and URL; any other throwable is logged itself. extractStatusCode then tells
 * the failure kinds apart by number.
 */
package com.solrilia.kitchenstories.ultron.util;

import com.solrilia.kitchenstories.ultron.model.base.UltronDataOrError;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.model.base.UltronErrorKt;

import java.net.UnknownHostException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;
import retrofit2.Response;
import timber.log.Timber;

public final class UltronErrorHelperKt {
    /**
     * UnknownHostException is routed to Timber.d and every other throwable to Timber.e.
     */
    public static final void logThrowable(Throwable throwable, String s) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        Intrinsics.checkNotNullParameter(s, "s");
        if (throwable instanceof UnknownHostException) {
            Timber.d(throwable, s);
        } else {
            Timber.e(throwable, s);
        }
    }

    /**
     * Accepts null because Retrofit's HttpException.response() may return null.
     */
    public static final void logResponseStatus(Response<?> response) {
        if (response == null) {
            Timber.d("response was null");
        } else {
            // The URL is taken from the raw OkHttp request behind the response.
            Timber.d("get status %d for url: %s", new Object[]{Integer.valueOf(response.code()), response.raw().request().url()});
        }
    }

    public static final void handleLoggingWithException(Throwable error, String errorMessage) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // HTTP failures are logged at debug level with status and URL only, and errorMessage is
        // not used on this path.
        if (error instanceof HttpException) {
            logResponseStatus(((HttpException) error).response());
        } else {
            logThrowable(error, errorMessage);
        }
    }

    public static final <T> Single<T> flattenWithErrorLogging(Single<UltronDataOrError<T>> source, final String errorMessage) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // doOnError only observes: after logging, the same error still reaches the subscriber.
        Single<T> single = flatMapUltronDataOrError(source)
                .doOnError(e -> logErrorWithMessage(errorMessage, e));
        Intrinsics.checkNotNullExpressionValue(single, "this\n    .flatMapUltronDataOrError()\n    .doOnError { handleLoggingWithException(it, errorMessage) }");
        return single;
    }

    public static final <T> Single<T> flatMapUltronDataOrError(Single<UltronDataOrError<T>> source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // Errors raised by the source itself pass through flatMap untouched; only emitted values
        // go through toSingle.
        Single<T> single = source.flatMap(UltronErrorHelperKt::toSingle);
        Intrinsics.checkNotNullExpressionValue(single, "this\n    .flatMap { if (it.error.hasErrors()) Single.error(UltronErrorException(it.error!!)) else Single.just(it.data!!) }");
        return single;
    }

    public static final Integer extractStatusCode(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        // An HttpException with code 404 gives 404, an UltronErrorException always gives 200, and
        // any other throwable, such as an IOException, gives null.
        return throwable instanceof HttpException ? Integer.valueOf(((HttpException)  throwable).code())
                : (throwable instanceof UltronErrorException
                    ? Integer.valueOf(200)
                    : null);
    }

    private static final void logErrorWithMessage(String errorMessage, Throwable e) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        handleLoggingWithException(e, errorMessage);
    }

    private static final <T> SingleSource<T> toSingle(UltronDataOrError<T> it) {
        Single<T> single;
        // Whichever side the branch picks must be non-null. Otherwise checkNotNull throws inside
        // the mapper, and flatMap turns that exception into the Single's failure.
        if (UltronErrorKt.hasErrors(it.getError())) {
            UltronError error = it.getError();
            Intrinsics.checkNotNull(error);
            single = Single.error(new UltronErrorException(error));
        } else {
            T data = it.getData();
            Intrinsics.checkNotNull(data);
            single = Single.just(data);
        }
        return single;
    }
}
