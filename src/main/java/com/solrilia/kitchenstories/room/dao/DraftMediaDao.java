/*
 * Declares read queries that return local file paths of draft and step media that have no URL yet.
 */
package com.solrilia.kitchenstories.room.dao;

import java.util.List;

public interface DraftMediaDao {

    List<String> getDraftImageFilePaths();

    List<String> getDraftVideoFilePaths();

    List<String> getStepImageFilePaths();
}
