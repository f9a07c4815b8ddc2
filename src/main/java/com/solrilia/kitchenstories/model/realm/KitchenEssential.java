package com.solrilia.kitchenstories.model.realm;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * A kitchen essential (tool or basic) as stored in Realm; the essentials list and detail read it
 * back by title and type.
 */
public class KitchenEssential extends RealmObject {
    private String title;
    private String desc;
    private String image;
    private String partnerLink;
    private String partnerName;
    private String type;

    /**
     * Returns the managed copy; runs inside a write transaction.
     */
    public static KitchenEssential from(Realm realm, KitchenEssential essential) {
        return realm.copyToRealm(essential);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPartnerLink() {
        return partnerLink;
    }

    public void setPartnerLink(String partnerLink) {
        this.partnerLink = partnerLink;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
