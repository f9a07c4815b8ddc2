/*
 * Installs a process-wide Coil image loader, handed to Coil as a factory instead of being built
 * here. The loader fetches through an OkHttp client derived from the given one, or from a fresh
 * client when none is given, with Coil's default disk cache added. It sends each request through
 * CoilSmartImageInterceptor. It decodes animated images with ImageDecoderDecoder on Android P and
 * later, and with GifDecoder below that.
 */
package com.solrilia.kitchenstories.imageloading;

import android.content.Context;
import android.os.Build;

import com.solrilia.kitchenstories.common.ApiLevelExtension;

import coil.util.CoilUtils;
import coil.ComponentRegistry;
import kotlin.jvm.functions.Function0;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;
import coil.ImageLoader;
import coil.Coil;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class CoilInitializationKt {
    public static final void initCoilImageLoading(Context context, OkHttpClient networkStateHolder) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        // The loader is only built inside the lambda, so the context and client captured here are
        // used when Coil invokes the factory, not at this call.
        Coil.setImageLoader(() -> buildImageLoader(context, networkStateHolder));
    }

    private static final ImageLoader buildImageLoader(Context context, OkHttpClient okHttpClient) {
        // The application context is used here and in the cache and decoder below, so the loader
        // holds no reference to a shorter-lived context such as an activity.
        ImageLoader.Builder builder = new ImageLoader.Builder(/* context = */ context.getApplicationContext());
        // The client is created inside this Function0, so the work happens only when Coil first
        // asks for it. newBuilder keeps every setting of the base client and only replaces its
        // cache.
        builder.callFactory(new Function0<OkHttpClient>() {
            @Override
            public final OkHttpClient invoke() {
                OkHttpClient baseClient;
                OkHttpClient client = okHttpClient;
                if (client == null) {
                    baseClient = new OkHttpClient();
                } else {
                    baseClient = client;
                }
                OkHttpClient.Builder builder = baseClient.newBuilder();
                return builder.cache(CoilUtils.createDefaultCache(context.getApplicationContext())).build();
            }
        });
        ComponentRegistry.Builder componentsBuilder = new ComponentRegistry.Builder();
        componentsBuilder.add(new CoilSmartImageInterceptor());
        // ImageDecoderDecoder relies on the platform ImageDecoder available from API 28 (P). Older
        // devices fall back to GifDecoder.
        componentsBuilder.add(ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.P) ? new ImageDecoderDecoder(context.getApplicationContext()) : new GifDecoder());
        builder.componentRegistry(componentsBuilder.build());
        return builder.build();
    }
}
