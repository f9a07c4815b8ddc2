/*
 * Json configuration for per-hit decoding in deserializeHits. It ignores unknown keys and coerces
 * unusable input values to property defaults, so extra or odd fields in a hit don't fail the
 * decode.
 */
package com.solrilia.kitchenstories.datasource.algolia;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;

final class AlgoliaParsingExtensionsKt$deserializeSafely$2$1 extends Lambda implements Function1 {

	public static final AlgoliaParsingExtensionsKt$deserializeSafely$2$1 INSTANCE = new AlgoliaParsingExtensionsKt$deserializeSafely$2$1();

	AlgoliaParsingExtensionsKt$deserializeSafely$2$1() {
		super(1);
	}

	public final void configure(JsonBuilder builder) {
		builder.setIgnoreUnknownKeys(true);
		builder.setCoerceInputValues(true);
	}

	@Override
	public Object invoke(Object builder) {
		configure((JsonBuilder) builder);
		return Unit.INSTANCE;
	}

}
