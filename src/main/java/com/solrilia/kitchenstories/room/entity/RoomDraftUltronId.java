package com.solrilia.kitchenstories.room.entity;

/**
 * The Ultron id that a draft recipe got on its first upload.
 */
public final class RoomDraftUltronId {
    private final String id;
    private final String ultronId;

    public RoomDraftUltronId(String id, String ultronId) {
        this.id = id;
        this.ultronId = ultronId;
    }

    public String getId() {
        return id;
    }

    public String getUltronId() {
        return ultronId;
    }
}
