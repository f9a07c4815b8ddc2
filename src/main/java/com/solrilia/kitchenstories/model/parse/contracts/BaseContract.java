/*
 * Package-private base that supplies the shared objectId column key to the table contracts.
 */
package com.solrilia.kitchenstories.model.parse.contracts;

interface BaseContract {

    String OBJECT_ID = "objectId";

}
