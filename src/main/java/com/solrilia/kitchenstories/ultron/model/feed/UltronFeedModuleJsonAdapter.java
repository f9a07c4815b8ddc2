/*
 * Moshi JSON adapter for UltronFeedModule: a required type key plus seven optional module
 * payloads, one per FeedModuleType name. fromJson reads the keys it knows and tracks in a bit mask
 * which optional keys appeared. When all seven appeared it calls the plain constructor. Otherwise
 * it looks up the mask-taking constructor once by reflection, caches it in constructorRef and lets
 * the absent fields take their defaults. toJson writes all eight keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.feed;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;

public final class UltronFeedModuleJsonAdapter extends JsonAdapter<UltronFeedModule> {
    /**
     * Lazily cached reflective constructor, volatile so that a value stored by one thread is seen
     * by others. Two threads may both look it up, and either result ends up stored.
     */
    private volatile Constructor<UltronFeedModule> constructorRef;
    /**
     * Key indexes: 0 is type, then 1 to 7 are collection, automated, player, voting,
     * author_carousel, link_module and youtube_video_player; the switch cases and mask bits follow
     * this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<FeedModuleType> feedModuleTypeAdapter;
    /**
     * The optional payload adapters are used with null allowed: fromJson stores whatever they
     * return, null included.
     */
    private final JsonAdapter<UltronFeedModuleCollection> nullableUltronFeedModuleCollectionAdapter;
    private final JsonAdapter<UltronFeedModuleAutomated> nullableUltronFeedModuleAutomatedAdapter;
    private final JsonAdapter<UltronFeedModulePlayer> nullableUltronFeedModulePlayerAdapter;
    private final JsonAdapter<UltronFeedModuleVoting> nullableUltronFeedModuleVotingAdapter;
    private final JsonAdapter<UltronFeedModuleAuthorCarousel> nullableUltronFeedModuleAuthorCarouselAdapter;
    private final JsonAdapter<UltronFeedModuleOutgoingLink> nullableUltronFeedModuleOutgoingLinkAdapter;
    private final JsonAdapter<UltronFeedModuleYoutubePlayer> nullableUltronFeedModuleYoutubePlayerAdapter;

    public UltronFeedModuleJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("type", "collection", "automated",
      "player", "voting", "author_carousel", "link_module", "youtube_video_player");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"type\", \"collection\", \"automated\",\n      \"player\", \"voting\", \"author_carousel\", \"link_module\", \"youtube_video_player\")");
        this.options = of;
        JsonAdapter<FeedModuleType> adapter = moshi.adapter(FeedModuleType.class,
      SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(FeedModuleType::class.java, emptySet(), \"type\")");
        this.feedModuleTypeAdapter = adapter;
        JsonAdapter<UltronFeedModuleCollection> adapter2 = moshi.adapter(UltronFeedModuleCollection.class, SetsKt.emptySet(), "collection");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(UltronFeedModuleCollection::class.java, emptySet(), \"collection\")");
        this.nullableUltronFeedModuleCollectionAdapter = adapter2;
        JsonAdapter<UltronFeedModuleAutomated> adapter3 = moshi.adapter(UltronFeedModuleAutomated.class, SetsKt.emptySet(), "automated");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(UltronFeedModuleAutomated::class.java, emptySet(), \"automated\")");
        this.nullableUltronFeedModuleAutomatedAdapter = adapter3;
        JsonAdapter<UltronFeedModulePlayer> adapter4 = moshi.adapter(UltronFeedModulePlayer.class, SetsKt.emptySet(), "player");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(UltronFeedModulePlayer::class.java, emptySet(), \"player\")");
        this.nullableUltronFeedModulePlayerAdapter = adapter4;
        JsonAdapter<UltronFeedModuleVoting> adapter5 = moshi.adapter(UltronFeedModuleVoting.class, SetsKt.emptySet(), "voting");
        Intrinsics.checkNotNullExpressionValue(adapter5, "moshi.adapter(UltronFeedModuleVoting::class.java, emptySet(), \"voting\")");
        this.nullableUltronFeedModuleVotingAdapter = adapter5;
        JsonAdapter<UltronFeedModuleAuthorCarousel> adapter6 = moshi.adapter(UltronFeedModuleAuthorCarousel.class, SetsKt.emptySet(), "author_carousel");
        Intrinsics.checkNotNullExpressionValue(adapter6, "moshi.adapter(UltronFeedModuleAuthorCarousel::class.java, emptySet(), \"author_carousel\")");
        this.nullableUltronFeedModuleAuthorCarouselAdapter = adapter6;
        JsonAdapter<UltronFeedModuleOutgoingLink> adapter7 = moshi.adapter(UltronFeedModuleOutgoingLink.class, SetsKt.emptySet(), "link_module");
        Intrinsics.checkNotNullExpressionValue(adapter7, "moshi.adapter(UltronFeedModuleOutgoingLink::class.java, emptySet(), \"link_module\")");
        this.nullableUltronFeedModuleOutgoingLinkAdapter = adapter7;
        JsonAdapter<UltronFeedModuleYoutubePlayer> adapter8 = moshi.adapter(UltronFeedModuleYoutubePlayer.class, SetsKt.emptySet(), "youtube_video_player");
        Intrinsics.checkNotNullExpressionValue(adapter8, "moshi.adapter(UltronFeedModuleYoutubePlayer::class.java, emptySet(), \"youtube_video_player\")");
        this.nullableUltronFeedModuleYoutubePlayerAdapter = adapter8;
    }

    @Override
    public UltronFeedModule fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Starting mask -1 has every bit set, meaning each optional parameter still needs its
        // default. Reading key index k clears bit k, and bit 0 for type is never cleared.
        int i = -1;
        FeedModuleType feedModuleType = null;
        UltronFeedModuleCollection ultronFeedModuleCollection = null;
        UltronFeedModuleAutomated ultronFeedModuleAutomated = null;
        UltronFeedModulePlayer ultronFeedModulePlayer = null;
        UltronFeedModuleVoting ultronFeedModuleVoting = null;
        UltronFeedModuleAuthorCarousel ultronFeedModuleAuthorCarousel = null;
        UltronFeedModuleOutgoingLink ultronFeedModuleOutgoingLink = null;
        UltronFeedModuleYoutubePlayer ultronFeedModuleYoutubePlayer = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null for type is rejected at once, unlike a null for any of the
                    // optional keys.
                    feedModuleType = this.feedModuleTypeAdapter.fromJson(reader);
                    if (feedModuleType == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("type",
        "type", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"type\",\n            \"type\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    // An explicit JSON null still clears the bit, so the field is set to null
                    // instead of taking its default; only a missing key keeps the default.
                    ultronFeedModuleCollection = this.nullableUltronFeedModuleCollectionAdapter.fromJson(reader);
                    // -3 is ~2 and clears bit 1; the later cases clear bits 2 to 7 with -5, -9,
                    // -17, -33, -65 and -129.
                    i &= -3;
                    break;
                case 2:
                    ultronFeedModuleAutomated = this.nullableUltronFeedModuleAutomatedAdapter.fromJson(reader);
                    i &= -5;
                    break;
                case 3:
                    ultronFeedModulePlayer = this.nullableUltronFeedModulePlayerAdapter.fromJson(reader);
                    i &= -9;
                    break;
                case 4:
                    ultronFeedModuleVoting = this.nullableUltronFeedModuleVotingAdapter.fromJson(reader);
                    i &= -17;
                    break;
                case 5:
                    ultronFeedModuleAuthorCarousel = this.nullableUltronFeedModuleAuthorCarouselAdapter.fromJson(reader);
                    i &= -33;
                    break;
                case 6:
                    ultronFeedModuleOutgoingLink = this.nullableUltronFeedModuleOutgoingLinkAdapter.fromJson(reader);
                    i &= -65;
                    break;
                case 7:
                    ultronFeedModuleYoutubePlayer = this.nullableUltronFeedModuleYoutubePlayerAdapter.fromJson(reader);
                    i &= -129;
                    break;
            }
        }
        reader.endObject();
        // -255 is ~254, meaning bits 1 to 7 are all cleared (2+4+8+16+32+64+128 = 254). Every
        // optional key appeared, so no default is needed and the direct constructor is called
        // without reflection.
        if (i == -255) {
            if (feedModuleType != null) {
                // Type and all seven payloads are passed exactly as read, null or not.
                return new UltronFeedModule(feedModuleType, ultronFeedModuleCollection, ultronFeedModuleAutomated, ultronFeedModulePlayer, ultronFeedModuleVoting, ultronFeedModuleAuthorCarousel, ultronFeedModuleOutgoingLink, ultronFeedModuleYoutubePlayer);
            }
            // type is required on both paths, so an object without it fails here.
            JsonDataException missingProperty = Util.missingProperty("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"type\", \"type\", reader)");
            throw missingProperty;
        }
        // Example: an object with only type and collection leaves i = -1 & -3 = -3, so bits 2 to 7
        // stay set and the six absent payloads take their constructor defaults on this path.
        try {
            Constructor<UltronFeedModule> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature looked up is the eight field types plus an int mask and
                // Util.DEFAULT_CONSTRUCTOR_MARKER, the shape of a Kotlin default-argument
                // constructor; if the class lacks it, the lookup throws NoSuchMethodException.
                constructor = UltronFeedModule.class.getDeclaredConstructor(FeedModuleType.class, UltronFeedModuleCollection.class, UltronFeedModuleAutomated.class, UltronFeedModulePlayer.class, UltronFeedModuleVoting.class, UltronFeedModuleAuthorCarousel.class, UltronFeedModuleOutgoingLink.class, UltronFeedModuleYoutubePlayer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "UltronFeedModule::class.java.getDeclaredConstructor(FeedModuleType::class.java,\n          UltronFeedModuleCollection::class.java, UltronFeedModuleAutomated::class.java,\n          UltronFeedModulePlayer::class.java, UltronFeedModuleVoting::class.java,\n          UltronFeedModuleAuthorCarousel::class.java, UltronFeedModuleOutgoingLink::class.java,\n          UltronFeedModuleYoutubePlayer::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // Ten slots: the eight field values, the mask at index 8, and the marker argument
            // passed as null at index 9.
            Object[] args = new Object[10];
            // Checked only after the constructor lookup, so a reflection failure is reported
            // before a missing type.
            if (feedModuleType == null) {
                JsonDataException missingProperty2 = Util.missingProperty("type", "type", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"type\", \"type\", reader)");
                throw missingProperty2;
            }
            args[0] = feedModuleType;
            args[1] = ultronFeedModuleCollection;
            args[2] = ultronFeedModuleAutomated;
            args[3] = ultronFeedModulePlayer;
            args[4] = ultronFeedModuleVoting;
            args[5] = ultronFeedModuleAuthorCarousel;
            args[6] = ultronFeedModuleOutgoingLink;
            args[7] = ultronFeedModuleYoutubePlayer;
            args[8] = Integer.valueOf(i);
            args[9] = null;
            // Any exception thrown inside the constructor comes out of newInstance wrapped in an
            // InvocationTargetException.
            UltronFeedModule newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          type ?: throw Util.missingProperty(\"type\", \"type\", reader),\n          collection,\n          automated,\n          player,\n          voting,\n          author_carousel,\n          link_module,\n          youtube_video_player,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UltronFeedModule ultronFeedModule) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null module is refused with a NullPointerException; the message points to nullSafe()
        // for writing JSON null.
        if (ultronFeedModule != null) {
            writer.beginObject();
            writer.name("type");
            this.feedModuleTypeAdapter.toJson(writer, ultronFeedModule.getType());
            // Each optional payload goes to its adapter even when null, and the keys follow the
            // order of options.
            writer.name("collection");
            this.nullableUltronFeedModuleCollectionAdapter.toJson(writer, ultronFeedModule.getCollection());
            writer.name("automated");
            this.nullableUltronFeedModuleAutomatedAdapter.toJson(writer, ultronFeedModule.getAutomated());
            writer.name("player");
            this.nullableUltronFeedModulePlayerAdapter.toJson(writer, ultronFeedModule.getPlayer());
            writer.name("voting");
            this.nullableUltronFeedModuleVotingAdapter.toJson(writer, ultronFeedModule.getVoting());
            writer.name("author_carousel");
            this.nullableUltronFeedModuleAuthorCarouselAdapter.toJson(writer, ultronFeedModule.getAuthor_carousel());
            writer.name("link_module");
            this.nullableUltronFeedModuleOutgoingLinkAdapter.toJson(writer, ultronFeedModule.getLink_module());
            writer.name("youtube_video_player");
            this.nullableUltronFeedModuleYoutubePlayerAdapter.toJson(writer, ultronFeedModule.getYoutube_video_player());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // Capacity 38 is 21 for GeneratedJsonAdapter(, 16 for UltronFeedModule and 1 for the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UltronFeedModule");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows any throwable, including checked reflection exceptions, unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast does nothing and the throwable escapes without any
        // checked-exception declaration. The method never returns normally; its RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
