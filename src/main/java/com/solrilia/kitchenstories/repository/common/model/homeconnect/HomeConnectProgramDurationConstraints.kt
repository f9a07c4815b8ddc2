package com.solrilia.kitchenstories.repository.common.model.homeconnect

import android.os.Parcel
import android.os.Parcelable
import kotlin.time.Duration

data class HomeConnectProgramDurationConstraints(
  val minDuration: Duration,
  val maxDuration: Duration,
  val defaultDuration: Duration,
  val stepSize: Int
) : Parcelable {
    /**
     * The three durations are written in the order min, max, default, and createFromParcel reads
     * them back in that same order before stepSize.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(minDuration)
        out.writeValue(maxDuration)
        out.writeValue(defaultDuration)
        out.writeInt(stepSize)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HomeConnectProgramDurationConstraints> {
        /**
         * Each readValue result is cast to Duration, so it relies on the matching slot holding a
         * Duration written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            HomeConnectProgramDurationConstraints(
              parcel.readValue(
                HomeConnectProgramDurationConstraints::class.java.classLoader
              ) as Duration,
              parcel.readValue(
                HomeConnectProgramDurationConstraints::class.java.classLoader
              ) as Duration,
              parcel.readValue(
                HomeConnectProgramDurationConstraints::class.java.classLoader
              ) as Duration,
              parcel.readInt()
            )

        override fun newArray(size: Int): Array<HomeConnectProgramDurationConstraints?> =
            arrayOfNulls(size)
    }
}
