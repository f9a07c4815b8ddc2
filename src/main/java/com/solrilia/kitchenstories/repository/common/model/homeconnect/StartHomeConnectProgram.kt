/*
 * Bundles a HomeConnectProgram with a temperature, a duration and a temperature unit name. It
 * parcels them with the program's own data first, then the Int, then the duration as ISO-8601
 * text, then the unit.
 */
package com.solrilia.kitchenstories.repository.common.model.homeconnect

import android.os.Parcel
import android.os.Parcelable
import kotlin.time.Duration

data class StartHomeConnectProgram(
  val program: HomeConnectProgram,
  val temperature: Int,
  val time: Duration,
  val selectedTemperatureUnit: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        program.writeToParcel(out, flags)
        out.writeInt(temperature)
        // The duration is stored as text; 90 minutes becomes "PT1H30M", and
        // Duration.parseIsoString turns it back when the parcel is read.
        out.writeString(time.toIsoString())
        out.writeString(selectedTemperatureUnit)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StartHomeConnectProgram> {
        override fun createFromParcel(parcel: Parcel) =
            StartHomeConnectProgram(
              HomeConnectProgram.CREATOR.createFromParcel(parcel),
              parcel.readInt(),
              Duration.parseIsoString(parcel.readString()!!),
              parcel.readString() ?: ""
            )

        override fun newArray(size: Int): Array<StartHomeConnectProgram?> = arrayOfNulls(size)
    }
}
