/*
 * Turns a preview error type into a message string looked up through the resource provider. The
 * lookup is deferred: the constructor only stores its inputs and sets up a lazy value. The first
 * getMessage call runs the switch and caches the string, and later calls reuse it.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.PreviewErrorType;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreviewErrorViewModel {
    private final PreviewErrorType type;
    private final ResourceProviderApi resourceProvider;
    /**
     * Holds the lazily computed message; getMessage reads it through getValue.
     */
    private final Lazy message$delegate;

    public PreviewErrorViewModel(PreviewErrorType type, ResourceProviderApi resourceProvider) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.type = type;
        this.resourceProvider = resourceProvider;
        // LazyKt.lazy uses synchronized initialization by default, so the switch runs at most once
        // even if getMessage is called from several threads.
        message$delegate = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                // Each error type maps to exactly one string resource.
                switch (PreviewErrorViewModel.this.type) {
                    case TITLE_IMAGE:
                        return PreviewErrorViewModel.this.resourceProvider.getString(R.string.E);
                    case TITLE:
                        return PreviewErrorViewModel.this.resourceProvider.getString(R.string.F);
                    case PREPARATION_TIME:
                        return PreviewErrorViewModel.this.resourceProvider.getString(R.string.C);
                    case INGREDIENTS:
                        return PreviewErrorViewModel.this.resourceProvider.getString(R.string.B);
                    case STEPS:
                        return PreviewErrorViewModel.this.resourceProvider.getString(R.string.D);
                    default:
                        // A type value with no case above throws here. Because the switch runs
                        // lazily, the exception surfaces at the first getMessage call, not in the
                        // constructor.
                        throw new NoWhenBranchMatchedException();
                }
            }
        });
    }

    /**
     * The cast is needed because the Lazy field is declared without a type argument.
     */
    public final String getMessage() {
        return (String) message$delegate.getValue();
    }
}
