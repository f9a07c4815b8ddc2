/*
 * Stores recipe packages in Realm and brings them into line with a freshly parsed package list,
 * using the same upsert-and-prune scheme as recipes. upsertFrom looks up the first stored package
 * by uid. It then either copies the incoming package in through from or overwrites the stored
 * fields through setValues, and returns the managed row. clearNonActualPackages deletes every
 * stored package whose uid is missing from the given list, without touching any other table.
 * Writes need an open Realm write transaction.
 */
package com.solrilia.kitchenstories.model.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RecipePackage extends RealmObject {
    private String title;
    private String uid;
    private String desc;
    private String grayBadgeImage;
    private String whiteBadgeImage;
    private int sort;

    /**
     * Returns the managed copy made by copyToRealm; unlike Recipe.from, no field is changed on the
     * way in.
     */
    public static RecipePackage from(Realm realm, RecipePackage recipePackageJsonFields) {
        return realm.copyToRealm(recipePackageJsonFields);
    }

    /**
     * Copies all six stored fields, reading most of them straight from the incoming object's
     * fields rather than through its getters.
     */
    private static void setValues(RecipePackage recipePackage, RecipePackage recipePackageJsonFields) {
        recipePackage.setTitle(recipePackageJsonFields.title);
        recipePackage.setDesc(recipePackageJsonFields.desc);
        recipePackage.setGrayBadgeImage(recipePackageJsonFields.grayBadgeImage);
        recipePackage.setUid(recipePackageJsonFields.uid);
        recipePackage.setWhiteBadgeImage(recipePackageJsonFields.whiteBadgeImage);
        recipePackage.setSort(recipePackageJsonFields.getSort());
    }

    /**
     * If several stored rows share the uid, only the first one found is updated.
     */
    public static RecipePackage upsertFrom(Realm realm, RecipePackage recipePackageJsonFields) {
        RecipePackage recipePackage = realm.where(RecipePackage.class)
                                           .equalTo("uid", recipePackageJsonFields.getUid())
                                           .findFirst();
        if (recipePackage == null) {
            recipePackage = from(realm, recipePackageJsonFields);
        } else {
            setValues(recipePackage, recipePackageJsonFields);
        }

        return recipePackage;
    }

    /**
     * An empty categoryPackages removes every stored package. Each listed package needs a non-null
     * uid, because equals is called on it.
     */
    public static void clearNonActualPackages(Realm realm, List<RecipePackage> categoryPackages) {
        RealmResults<RecipePackage> recipePackages = realm.where(RecipePackage.class).findAll();
        List<RecipePackage> packagesBuffer = new ArrayList<>();

        for (int i = 0; i < recipePackages.size(); i++) {
            RecipePackage packageRealmObject = recipePackages.get(i);
            boolean isRefreshed = false;
            for (int j = 0; j < categoryPackages.size(); j++) {
                RecipePackage recipePackageJsonFields = categoryPackages.get(j);
                if (recipePackageJsonFields.uid.equals(packageRealmObject.getUid())) {
                    isRefreshed = true;
                    break;
                }
            }
            if (!isRefreshed) {
                packagesBuffer.add(packageRealmObject);
                Timber.i("Update process removes RecipePackage with uid: %s", packageRealmObject.getUid());
            }
        }

        // Deletion runs only after the scan, so the loop over the query results never sees rows
        // disappear.
        for (int i = 0; i < packagesBuffer.size(); i++) {
            RecipePackage recipePackage = packagesBuffer.get(i);
            recipePackage.removeFromRealm();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGrayBadgeImage() {
        return grayBadgeImage;
    }

    public void setGrayBadgeImage(String grayBadgeImage) {
        this.grayBadgeImage = grayBadgeImage;
    }

    public String getWhiteBadgeImage() {
        return whiteBadgeImage;
    }

    public void setWhiteBadgeImage(String whiteBadgeImage) {
        this.whiteBadgeImage = whiteBadgeImage;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
