/*
 * Wraps a FeedModuleOutgoingLink as a feed list entry, passing its title up to FeedModuleUiModel
 * and exposing the module through a getter.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleOutgoingLink;

import kotlin.jvm.internal.Intrinsics;

public final class OutgoingLinkModuleUiModel extends FeedModuleUiModel {
    private final FeedModuleOutgoingLink outgoingLinkModule;

    /**
     * The module is dereferenced before assignment, so a null argument throws here and the field
     * is never null afterwards, which hashCode depends on.
     */
    public OutgoingLinkModuleUiModel(FeedModuleOutgoingLink outgoingLinkModule) {
        super(outgoingLinkModule.getTitle());
        this.outgoingLinkModule = outgoingLinkModule;
    }

    public final FeedModuleOutgoingLink getOutgoingLinkModule() {
        return this.outgoingLinkModule;
    }

    /**
     * Equality rests only on the wrapped module via Kotlin's null-safe areEqual; the superclass
     * title is not compared, and null or another type returns false.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OutgoingLinkModuleUiModel)) {
            return false;
        }
        OutgoingLinkModuleUiModel outgoingLinkModuleUiModel = (OutgoingLinkModuleUiModel) object;
        return Intrinsics.areEqual(this.outgoingLinkModule, outgoingLinkModuleUiModel.outgoingLinkModule);
    }

    public int hashCode() {
        return this.outgoingLinkModule.hashCode();
    }

    public String toString() {
        return "OutgoingLinkModuleUiModel(outgoingLinkModule=" + this.outgoingLinkModule + ")";
    }
}
