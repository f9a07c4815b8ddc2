/*
 * Json configuration block that makes decoding skip keys the target type doesn't declare, and
 * replaces nulls for non-null properties and unknown enum values with the property defaults where
 * they exist.
 */
package com.solrilia.kitchenstories.datasource.algolia;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;

final class AlgoliaParsingExtensionsKt$deserializeSafely$1 extends Lambda implements Function1 {

	public static final AlgoliaParsingExtensionsKt$deserializeSafely$1 INSTANCE = new AlgoliaParsingExtensionsKt$deserializeSafely$1();

	AlgoliaParsingExtensionsKt$deserializeSafely$1() {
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
