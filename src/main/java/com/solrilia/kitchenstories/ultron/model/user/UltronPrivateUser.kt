/*
 * Private user profile read by a generated Moshi adapter: id, type (key new_type), name, email and
 * newsletter_opt_in are required, while the other fields default to empty strings or null, and the
 * JSON key image fills userImage.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UltronPrivateUser(
  val id: String,

  @Json(name = "new_type")
  val type: UserType,

  val name: String,

  val email: String,

  @Json(name = "newsletter_opt_in")
  val newsletterOptInState: NewsletterOptInState,

  val slug: String = "",

  @Json(name = "banner_image")
  val bannerImage: UltronImage? = null,

  @Json(name = "image")
  val userImage: UltronImage? = null,

  val occupation: String = "",

  val description: String = "",

  val website: String = "",

  val birthday: Date? = null,

  val gender: GenderOption? = null
)
