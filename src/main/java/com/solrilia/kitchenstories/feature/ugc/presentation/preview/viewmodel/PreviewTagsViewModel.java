/*
 * Builds display strings for a draft's tags by matching each Tag to a UgcTagOption, resolving that
 * option's title resource and inserting the title into a format string. Tags with no matching
 * option are dropped, so the result can be shorter than the input and is empty for an empty list.
 * The list is read once, at the first getFormattedTags call, and the result is reused afterwards.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagOption;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagOptionKt;
import com.solrilia.kitchenstories.repository.common.model.base.Tag;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreviewTagsViewModel {
    private final List<Tag> tags;
    private final Lazy formattedTags$delegate;

    public PreviewTagsViewModel(List<Tag> tags, final ResourceProviderApi resourceProvider) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.tags = tags;
        // The list is built lazily, so the constructor does no resource lookups.
        formattedTags$delegate = LazyKt.lazy(new Function0<List<? extends String>>() {
            @Override
            public final List<String> invoke() {
                String formatted;
                Iterable tagList = PreviewTagsViewModel.this.tags;
                ResourceProviderApi resourceProviderApi = resourceProvider;
                ArrayList<String> destination = new ArrayList<>();
                // Input order is kept for the tags that match.
                for (Tag tag : (Iterable<Tag>) tagList) {
                    UgcTagOption option = UgcTagOptionKt.findByTag(tag);
                    if (option != null) {
                        // Two lookups happen here: the option's title resource is resolved first,
                        // then passed as the argument of the outer format string.
                        formatted = resourceProviderApi.getString(R.string.e, resourceProviderApi.getString(option.getTitle()));
                    } else {
                        formatted = null;
                    }
                    // formatted is null only when findByTag found no option, so this check is what
                    // drops unknown tags.
                    if (formatted != null) {
                        destination.add(formatted);
                    }
                }
                return destination;
            }
        });
    }

    public final List<String> getFormattedTags() {
        return (List) formattedTags$delegate.getValue();
    }
}
