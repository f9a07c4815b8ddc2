/*
 * Converts VotingModuleContainer to and from a JSON object with the keys modulePosition and
 * module, using Moshi. Reading walks the object's names once, skips unknown keys, and fails when
 * either field is null or absent. Writing always emits both keys in that order. The int and
 * FeedModuleVoting adapters are looked up once at construction and reused on every call.
 */
package com.solrilia.kitchenstories.repository.content;

import java.io.IOException;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleVoting;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;

public final class FeedRepository_VotingModuleContainerJsonAdapter extends JsonAdapter<FeedRepository.VotingModuleContainer> {
  private final JsonReader.Options options;

  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<FeedModuleVoting> moduleAdapter;

  public FeedRepository_VotingModuleContainerJsonAdapter(Moshi moshi) {
    // Option order fixes the indexes selectName returns: 0 for modulePosition, 1 for module, -1
    // for any other name.
    this.options = JsonReader.Options.of("modulePosition", "module");
    // Integer.TYPE asks Moshi for the primitive int adapter.
    this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "modulePosition");
    this.moduleAdapter = moshi.adapter(FeedModuleVoting.class, SetsKt.emptySet(), "module");
  }

  @Override
  public FeedRepository.VotingModuleContainer fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Integer _modulePosition = null;
    FeedModuleVoting _module = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // Unknown keys are skipped with their values, so extra fields do not fail parsing.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;

        case 0:
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          _modulePosition = intAdapter.fromJson(reader);
          if (_modulePosition == null) {
            throw Util.unexpectedNull("modulePosition", "modulePosition", reader);
          }

          break;

        case 1:
          _module = moduleAdapter.fromJson(reader);
          if (_module == null) {
            throw Util.unexpectedNull("module", "module", reader);
          }

          break;
      }
    }
    reader.endObject();
    // Both fields are required; a key that never appeared raises a missing-property error naming
    // it.
    if (_modulePosition == null) {
      throw Util.missingProperty("modulePosition", "modulePosition", reader);
    } else {
      int modulePosition = _modulePosition.intValue();;
      if (_module == null) {
        throw Util.missingProperty("module", "module", reader);
      } else {
        return new FeedRepository.VotingModuleContainer(modulePosition, _module);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, FeedRepository.VotingModuleContainer value_) throws IOException {
    // A null container cannot be written here; the message points to nullSafe for that case.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("modulePosition");
    intAdapter.toJson(writer, value_.getModulePosition());
    writer.name("module");
    moduleAdapter.toJson(writer, value_.getModule());
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(58);
    sb.append("GeneratedJsonAdapter(");
    sb.append("FeedRepository.VotingModuleContainer");
    sb.append(')');
    String _string = sb.toString();
    return _string;
  }
}
