/*
 * Stores a calendar day as three ints, year, month and day of month. It converts back to a Date,
 * can travel in parcels, and its annotation makes Moshi use SimpleDateJsonAdapter for JSON. Month
 * follows Calendar numbering, with zero for January, as produced by toSimpleDate. The constructor
 * does no range checks and accepts any ints.
 */
package com.solrilia.kitchenstories.repository.common.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SimpleDate implements Parcelable {

    public static final android.os.Parcelable.Creator<SimpleDate> CREATOR = new Creator();

    private final int year;
    private final int month;
    private final int dayOfMonth;

    public final int getYear() {
        return year;
    }

    public final int getMonth() {
        return month;
    }

    public final int getDayOfMonth() {
        return dayOfMonth;
    }

    public SimpleDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public final Date toDate() {
        // Starts from the current moment, so the result keeps the current time of day and only the
        // three date fields change. Out-of-range values roll over under Calendar's default lenient
        // mode; for example, day 32 of month 0 lands on 1 February.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, getYear());
        calendar.set(Calendar.MONTH, getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, getDayOfMonth());
        return calendar.getTime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Compares year, then month, then day, returning false at the first difference.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleDate)) {
            return false;
        }
        SimpleDate that = (SimpleDate) other;
        if (this.year != that.year) {
            return false;
        }
        if (this.month != that.month) {
            return false;
        }
        return this.dayOfMonth == that.dayOfMonth;
    }

    @Override
    public int hashCode() {
        // Example: year 1, month 2, day 3 gives (1 times 31 plus 2) times 31 plus 3, which is
        // 1026.
        return (Integer.hashCode(year) * 31 + Integer.hashCode(month)) * 31 + Integer.hashCode(dayOfMonth);
    }

    @Override
    public String toString() {
        return "SimpleDate(year=" + year + ", month=" + month + ", dayOfMonth=" + dayOfMonth + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Three ints are written in year, month, day order, and createFromParcel reads them back
        // in the same order.
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
        parcel.writeInt(this.dayOfMonth);
    }

    public static final class Creator implements android.os.Parcelable.Creator<SimpleDate> {

        @Override
        public final SimpleDate createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SimpleDate(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final SimpleDate[] newArray(int size) {
            return new SimpleDate[size];
        }
    }
}
