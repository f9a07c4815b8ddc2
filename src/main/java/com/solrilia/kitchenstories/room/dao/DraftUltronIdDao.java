/*
 * Declares storing and looking up by id the RoomDraftUltronId records, each pairing an id with an
 * ultron id.
 */
package com.solrilia.kitchenstories.room.dao;

import com.solrilia.kitchenstories.room.entity.RoomDraftUltronId;

public interface DraftUltronIdDao {

    void insert(RoomDraftUltronId draftUltronId);

    RoomDraftUltronId findById(String id);

}
