/*
 * Immutable value object for one appliance: seven fields set once in the constructor, each
 * reference field rejected when null. Equality, hashing and toString cover all seven fields, and
 * copy builds a new instance through the same checks. Moshi reads and writes it through the
 * generated adapter, with id bound to the JSON key haId.
 */
package com.solrilia.kitchenstories.homeconnect.model.appliances;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class HomeAppliance {
    private final String id;
    private final String name;
    private final HomeApplianceType type;
    private final String brand;
    private final String vib;
    private final String enumber;
    private final boolean connected;

    /**
     * The six reference arguments are checked for null, and the call throws naming the first null
     * parameter; connected is primitive and needs no check.
     */
    public HomeAppliance(@Json(name = "haId") String id, String name, HomeApplianceType type, String brand, String vib, String enumber, boolean connected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(vib, "vib");
        Intrinsics.checkNotNullParameter(enumber, "enumber");
        this.id = id;
        this.name = name;
        this.type = type;
        this.brand = brand;
        this.vib = vib;
        this.enumber = enumber;
        this.connected = connected;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final String getEnumber() {
        return this.enumber;
    }

    /**
     * Every argument must be passed; repeats the null checks before delegating to the constructor,
     * which checks them again.
     */
    public final HomeAppliance copy(@Json(name = "haId") String id, String name, HomeApplianceType type, String brand, String vib, String enumber, boolean connected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(vib, "vib");
        Intrinsics.checkNotNullParameter(enumber, "enumber");
        return new HomeAppliance(id, name, type, brand, vib, enumber, connected);
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HomeAppliance) {
                HomeAppliance appliance = (HomeAppliance)other;
                // type is compared with == because enum constants are singletons; the strings use
                // null-safe equality.
                if (Intrinsics.areEqual(this.id, appliance.id) && Intrinsics.areEqual(this.name, appliance.name) && this.type == appliance.type && Intrinsics.areEqual(this.brand, appliance.brand) && Intrinsics.areEqual(this.vib, appliance.vib) && Intrinsics.areEqual(this.enumber, appliance.enumber) && this.connected == appliance.connected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final HomeApplianceType getType() {
        return this.type;
    }

    public final String getVib() {
        return this.vib;
    }

    @Override
    public int hashCode() {
        // Standard fold with multiplier 31 over the six reference fields; overflow wraps silently.
        // None of them can be null here because the constructor rejects nulls.
        int result = (((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.type.hashCode()) * 31
                + this.brand.hashCode()) * 31 + this.vib.hashCode()) * 31 + this.enumber.hashCode()) * 31;
        int connectedHash = this.connected ? 1 : 0;
        // Adds 1 when connected is true and 0 when false, so two appliances differing only in
        // connected have hash codes exactly one apart.
        return result + (connectedHash != 0 ? 1 : connectedHash);
    }

    @Override
    public String toString() {
        return "HomeAppliance(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ", brand=" + this.brand + ", vib=" + this.vib + ", enumber=" + this.enumber + ", connected=" + this.connected + ")";
    }
}
