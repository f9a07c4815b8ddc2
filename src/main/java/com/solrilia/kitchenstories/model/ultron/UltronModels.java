package com.solrilia.kitchenstories.model.ultron;

import com.google.gson.Gson;
import com.solrilia.kitchenstories.service.impl.MoshiSerializer;

/**
 * The oldest screens' server models (model.ultron, read by Gson) handed to the services and screens
 * of the next generation (ultron.model, read by Moshi): both hold the same server JSON, so the item is
 * written out as that JSON and read back into the other class.
 */
public final class UltronModels {
    private UltronModels() {
    }

    /** Null stays null. */
    public static <T> T toUltronModel(Object item, Class<T> type) {
        return item == null ? null : new MoshiSerializer().fromJson(new Gson().toJson(item), type);
    }

    /** The other way: an ultron.model item into its model.ultron class. Null stays null. */
    public static <T> T fromUltronModel(Object item, Class<T> type) {
        return item == null ? null : new Gson().fromJson(new MoshiSerializer().toJson(item), type);
    }
}
