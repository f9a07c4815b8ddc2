/*
 * Serves as the replacement callback for camelRegex, returning each matched capital prefixed with
 * a space, so "T" becomes " T". It keeps no state and is shared through INSTANCE.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

final class CamelToSpaceCaseFunction extends Lambda<CharSequence> implements Function1<MatchResult, CharSequence> {
    public static final CamelToSpaceCaseFunction INSTANCE = new CamelToSpaceCaseFunction();

    CamelToSpaceCaseFunction() {
        super(1);
    }

    @Override
    public final CharSequence invoke(MatchResult match) {
        Intrinsics.checkNotNullParameter(match, "it");
        return Intrinsics.stringPlus(" ", match.getValue());
    }
}
