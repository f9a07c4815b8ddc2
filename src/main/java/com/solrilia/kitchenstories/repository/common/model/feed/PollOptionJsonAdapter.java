/*
 * Converts PollOption objects to and from JSON objects with the keys id, text, votes and image,
 * using three child adapters obtained once from Moshi in the constructor. Writing emits all four
 * keys in a fixed order. Reading collects each known key into a local, skips any other key, and
 * rejects explicit nulls or absent values for id, text and votes. It then calls either the plain
 * constructor or a cached, reflectively found defaults constructor, depending on whether image
 * appeared.
 */
package com.solrilia.kitchenstories.repository.common.model.feed;

import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PollOptionJsonAdapter extends JsonAdapter<PollOption> {
  /**
   * Order matters here: selectName returns 0 for id, 1 for text, 2 for votes and 3 for image,
   * matching the case labels in fromJson, and -1 for any other key.
   */
  private final JsonReader.Options options = JsonReader.Options.of("id", "text", "votes", "image");

  /**
   * Shared by id and text, so both fields are read and written by the same adapter.
   */
  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Image> imageAdapter;

  /**
   * Looked up with Integer.TYPE, the primitive int, rather than the boxed Integer class.
   */
  private final JsonAdapter<Integer> intAdapter;

  /**
   * Filled on the first read that omits image and reused afterwards; volatile lets other threads
   * see the stored reference, and two threads racing here only repeat the same lookup.
   */
  private volatile Constructor<PollOption> constructorRef;

  public PollOptionJsonAdapter(Moshi moshi) {
    // Each adapter is resolved once with no qualifier annotations; checkNotNullExpressionValue
    // throws if Moshi returns null, so the fields are never null afterwards.
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Set emptySet = SetsKt.emptySet();
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class,
        emptySet, "id");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
    this.stringAdapter = stringAdapter;
    Set emptySet2 = SetsKt.emptySet();
    JsonAdapter<Image> imageAdapter = moshi.adapter(Image.class,
        emptySet2, "image");
    Intrinsics.checkNotNullExpressionValue(imageAdapter, "moshi.adapter(Image::class.java,\n      emptySet(), \"image\")");
    this.imageAdapter = imageAdapter;
    Set emptySet3 = SetsKt.emptySet();
    JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE,
        emptySet3, "votes");
    Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"votes\")");
    this.intAdapter = intAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, PollOption value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null input fails fast instead of being written as a JSON null.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // All four keys are written every time, in the order id, text, votes, image, whatever order
    // they were read in.
    writer.beginObject();
    writer.name("id");
    stringAdapter.toJson(writer, value_.getId());
    writer.name("text");
    stringAdapter.toJson(writer, value_.getText());
    writer.name("votes");
    intAdapter.toJson(writer, value_.getVotes());
    writer.name("image");
    imageAdapter.toJson(writer, value_.getImage());
    writer.endObject();
  }

  @Override
  public PollOption fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();

      // Read each value into its respective temporary variable.
      int mask0 = -1;
      String id = null;
      String text = null;
      Integer votes = null;
      Image image = null;

      // A repeated key overwrites the earlier value, because each case just reassigns its local.
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;

          case 0:
            // Read the next value into the temporary variable
            id = stringAdapter.fromJson(reader);
            // An explicit JSON null fails here with unexpectedNull; this is a different error from
            // the missingProperty raised later when the key is absent altogether.
            if (id == null) {
              throw Util.unexpectedNull("id", "id", reader);
            }
            break;

          case 1:
            // Read the next value into the temporary variable
            text = stringAdapter.fromJson(reader);
            if (text == null) {
              throw Util.unexpectedNull("text", "text", reader);
            }
            break;

          case 2:
            // Read the next value into the temporary variable
            votes = intAdapter.fromJson(reader);
            if (votes == null) {
              throw Util.unexpectedNull("votes", "votes",
                  reader);
            }
            break;

          case 3:
            // Read the next value into the temporary variable
            image = imageAdapter.fromJson(reader);

            // Unset the image bit in mask0
            mask0 &= (~0x8);
            // Unlike the other three fields, a null image value is accepted; only the key's
            // presence is recorded.
            break;
        }
      }

      // Notify the reader that we've finished reading
      reader.endObject();
      // Worked example: mask0 starts at -1, with every bit set. If the image key appeared,
      // clearing 0x8 gives -9, which equals ~0x8, so the plain four-argument constructor runs. If
      // image was absent, mask0 stays -1 and the reflective branch passes it on, so the image
      // parameter takes its declared default.
      if (mask0 == (~0x8)) {
        // All parameters with defaults are set, invoke the constructor
        if (id == null) {
          throw Util.missingProperty("id", "id", reader);
        }
        if (text == null) {
          throw Util.missingProperty("text", "text", reader);
        }
        if (votes == null) {
          throw Util.missingProperty("votes", "votes", reader);
        }
        // votes is unboxed only after the null checks above, so intValue never sees null.
        return new PollOption(id, text, votes.intValue(), image);
      } else {
        // Reflectively invoke the synthetic defaults constructor
        Constructor<PollOption> localConstructorRef = this.constructorRef;
        if (localConstructorRef == null) {
          Class<PollOption> localRef = PollOption.class;
          // The signature is the four property types plus an int bit mask and a trailing marker
          // type; if no such constructor exists, getDeclaredConstructor throws
          // NoSuchMethodException, which the catch rethrows.
          localConstructorRef = this.constructorRef = localRef.getDeclaredConstructor(String.class,
              String.class, int.class, Image.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        }
        if (id == null) {
          throw Util.missingProperty("id", "id", reader);
        }
        if (text == null) {
          throw Util.missingProperty("text", "text", reader);
        }
        if (votes == null) {
          throw Util.missingProperty("votes", "votes", reader);
        }
        // image is null in this branch, and mask0 (-1 here) tells the constructor which arguments
        // to replace with defaults; the trailing null fills the marker slot.
        return localConstructorRef.newInstance(id, text, votes.intValue(), image, mask0, null);
      }
    } catch (Throwable throwable) {
      // Checked exceptions, including reflective ones, propagate unchanged
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public String toString() {
    // Yields GeneratedJsonAdapter(PollOption).
    return new StringBuilder(32).append("GeneratedJsonAdapter(").append("PollOption").append(')')
        .toString();
  }

  /**
   * Rethrows any Throwable unwrapped. T is inferred as an unchecked type at the call site, so
   * fromJson need not declare IOException or reflective exceptions. The RuntimeException return
   * type lets callers write throw sneakyThrow(...) so the compiler sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
