/*
 * Immutable request body carrying a single non-null password string, with equals, hashCode and
 * toString based on that value; Moshi is asked to generate its adapter.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UltronUpdatePassword {
    private final String password;

    public UltronUpdatePassword(String password) {
        // A null password fails at construction, so later methods can call password.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }

    public final String getPassword() {
        return this.password;
    }

    public String toString() {
        return "UltronUpdatePassword(password=" +
                password +
                ")";
    }

    @Override
    public int hashCode() {
        // Uses the string's own hash, which agrees with equals comparing only the password.
        return password.hashCode();
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UltronUpdatePassword)) return false;
        UltronUpdatePassword other = (UltronUpdatePassword)object;
        if (!Intrinsics.areEqual(password, other.password)) return false;
        return true;
    }
}
