/*
 * Carries the minimum, maximum and default durations of a Home Connect program plus a step size,
 * and parcels them as three Long nanosecond counts followed by one Int. Reading is purely by
 * position: the first Long becomes minDuration, the second maxDuration and the third
 * defaultDuration.
 */
package com.solrilia.kitchenstories.repository.common.model.homeconnect

import android.os.Parcel
import android.os.Parcelable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

data class HomeConnectProgramDurationConstraints(
  val minDuration: Duration,
  val maxDuration: Duration,
  val defaultDuration: Duration,
  val stepSize: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // inWholeNanoseconds coerces a duration that doesn't fit in a Long of nanoseconds (about
        // 292 years) into the Long range, so such values do not come back unchanged.
        out.writeLong(minDuration.inWholeNanoseconds)
        out.writeLong(maxDuration.inWholeNanoseconds)
        out.writeLong(defaultDuration.inWholeNanoseconds)
        out.writeInt(stepSize)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HomeConnectProgramDurationConstraints> {
        /**
         * Each duration is read as a nanosecond count, so it relies on the matching slot holding
         * the Long written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            HomeConnectProgramDurationConstraints(
              parcel.readLong().nanoseconds,
              parcel.readLong().nanoseconds,
              parcel.readLong().nanoseconds,
              parcel.readInt()
            )

        override fun newArray(size: Int): Array<HomeConnectProgramDurationConstraints?> =
            arrayOfNulls(size)
    }
}
