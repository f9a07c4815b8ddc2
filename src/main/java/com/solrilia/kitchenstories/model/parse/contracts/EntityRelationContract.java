/*
 * Holds the class name and column key strings used when querying or saving EntityRelation objects,
 * on top of whatever BaseContract declares.
 */
package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Defines schema for EntityRelation class.
 */
public interface EntityRelationContract extends BaseContract {

    String CLASS_NAME = "EntityRelation";

    String ENTITY_OWNER = "entityOwner";
    String RECIPE = "recipe";
    String COOKBOOK = "cookbook";
    String USER = "user";

}
