/*
 * Stores per-uid user settings in Realm as rows of type, uid and value text. The lookups here
 * filter on the type strings note and favorite. Recipe.clearNonActualRecipes deletes all rows
 * whose uid matches a removed recipe.
 */
package com.solrilia.kitchenstories.model.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import timber.log.Timber;

public class UserSetting extends RealmObject {
    private String type;
    private String uid;
    private String value;

    /**
     * findAll gathers every match, so the duplicate case can be detected and logged before a row
     * is chosen. Which row comes first follows the order of the query result.
     */
    public static UserSetting getExistingNoteFor(Realm userSettingsRealm, String recipeUid) {
        UserSetting userSetting = null;
        RealmResults<UserSetting> userSettings = userSettingsRealm.where(UserSetting.class).equalTo("uid", recipeUid).equalTo("type", "note").findAll();
        if (userSettings.size() == 0) {
            //There is no note for this recipe
            userSetting = null;
        } else if (userSettings.size() > 1) {
            //There should be only 1 note per recipe
            Timber.w("More than 1 note was attached to recipe");
            userSetting = userSettings.get(0);
        } else {
            //Exactly 1 note
            userSetting = userSettings.get(0);
        }
        return userSetting;
    }

    /**
     * Returns Realm query results of every favorite row across all uids, not filtered to any one
     * recipe.
     */
    public static RealmResults<UserSetting> getFavorites(Realm realm) {
        return realm.where(UserSetting.class).equalTo("type", "favorite").findAll();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
