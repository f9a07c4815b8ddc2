/*
 * Rewrites Coil requests whose data is a SmartImageUrl into plain URL requests before they go on
 * down the chain. When the target size is known in pixels and the URL has a non-empty template,
 * the size is rounded up to tens and built into the URL. Any other smart image is loaded from its
 * plain url. Requests carrying any other data pass through unchanged.
 */
package com.solrilia.kitchenstories.imageloading;

import kotlin.coroutines.Continuation;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.intercept.Interceptor;
import coil.size.PixelSize;
import coil.size.Size;

public final class CoilSmartImageInterceptor implements Interceptor {
    @Override
    public Object intercept(Interceptor.Chain chain, Continuation<? super ImageResult> continuation) {
        PixelSize size;
        // The size is kept only when it is a PixelSize; any other Size leaves it null, so no
        // template URL is built for it.
        Size requestedSize = chain.getSize();
        if (requestedSize instanceof PixelSize) {
            size = (PixelSize) requestedSize;
        } else {
            size = null;
        }
        Object data = chain.getRequest().getData();
        SmartImageUrl smartImage = null;
        if (data instanceof SmartImageUrl) {
            smartImage = (SmartImageUrl) data;
        }
        if (size != null && smartImage != null && smartImage.getTemplate().length() != 0) {
            // Rounding up to tens makes close view sizes share one URL. For example, 123x45 and
            // 128x41 both become 130x50.
            PixelSize roundedSize = ImageSizeRoundingUtil.roundImageSize(size);
            int width = roundedSize.component1();
            int height = roundedSize.component2();
            ImageRequest request = chain.getRequest();
            // newBuilder copies every other option of the original request, so only the data
            // changes.
            ImageRequest.Builder builder = request.newBuilder(request.getContext());
            builder.data(smartImage.buildUrl(width, height));
            return chain.proceed(builder.build(), continuation);
        }
        // Any other smart image loads from its url as it is: no fetcher takes a SmartImageUrl itself.
        if (smartImage != null) {
            ImageRequest request = chain.getRequest();
            return chain.proceed(request.newBuilder(request.getContext()).data(smartImage.getUrl()).build(), continuation);
        }
        return chain.proceed(chain.getRequest(), continuation);
    }
}
