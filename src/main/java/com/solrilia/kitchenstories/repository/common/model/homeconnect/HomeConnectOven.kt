package com.solrilia.kitchenstories.repository.common.model.homeconnect

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An oven of the connected user: its appliance id, its name, and the brand and vib that tracking
 * reports.
 */
@Parcelize
data class HomeConnectOven(val id: String, val name: String, val brand: String, val vib: String) : Parcelable
