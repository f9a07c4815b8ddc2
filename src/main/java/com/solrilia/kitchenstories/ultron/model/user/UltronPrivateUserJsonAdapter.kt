/*
 * Converts JSON objects to and from UltronPrivateUser with Moshi, mapping keys such as new_type,
 * newsletter_opt_in, banner_image and image onto the class's properties. The constructor resolves
 * one delegate adapter per value type from the given Moshi instance, and both fromJson and toJson
 * route every field through them. fromJson gathers values into locals and records in a bit mask
 * which of the eight fields from slug to gender were present. It then builds the object either
 * through the primary constructor or through a reflectively found, cached default-arguments
 * constructor. toJson writes every property under its JSON key in one fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import java.util.Objects

/**
 * Delegate adapters are resolved once, when this adapter is created, and are reused for every read
 * and write.
 */
class UltronPrivateUserJsonAdapter(moshi: Moshi) : JsonAdapter<UltronPrivateUser>() {
    /**
     * Order matters: selectName returns the index into this list and the when branches in fromJson
     * match on those indices, so inserting a key shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "new_type", "name",
        "email", "newsletter_opt_in", "slug", "banner_image", "image", "occupation", "description",
        "website", "birthday", "gender")
    /**
     * Shared by every String field; the field name argument only labels failures during adapter
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet<Annotation>(), "id")
    private val userTypeAdapter: JsonAdapter<UserType> = moshi.adapter<UserType>(UserType::class.java,
        emptySet<Annotation>(), "type")
    private val newsletterOptInStateAdapter: JsonAdapter<NewsletterOptInState> =
        moshi.adapter<NewsletterOptInState>(NewsletterOptInState::class.java, emptySet<Annotation>(), "newsletterOptInState")
    /**
     * Serves both banner_image and image; unlike the required fields, a JSON null is kept as null.
     */
    private val nullableUltronImageAdapter: JsonAdapter<UltronImage?> =
        moshi.adapter<UltronImage>(UltronImage::class.java, emptySet<Annotation>(), "bannerImage")
    /**
     * Birthday is parsed by whatever Date adapter the Moshi instance supplies; this class fixes no
     * date format.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date>(Date::class.java, emptySet<Annotation>(), "birthday")
    private val nullableGenderOptionAdapter: JsonAdapter<GenderOption?> =
        moshi.adapter<GenderOption>(GenderOption::class.java, emptySet<Annotation>(), "gender")

    /**
     * Filled on the first parse that lacks a tracked field; volatile so other threads see the
     * stored reference, and a race only means the lookup runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<UltronPrivateUser>? = null

    /**
     * Returns a fully built user or throws the JsonDataException built by Util when a required
     * field is null or missing.
     */
    override fun fromJson(reader: JsonReader): UltronPrivateUser {
        reader.beginObject()
        // Bits 0x20 to 0x1000 stand for constructor parameters 5 to 12 (slug through gender); a
        // set bit tells the default-arguments constructor to use that parameter's default, so
        // starting at -1 means every default applies until its field is read.
        var mask = -1
        var id: String? = null
        var type: UserType? = null
        var name: String? = null
        var email: String? = null
        var newsletterOptInState: NewsletterOptInState? = null
        var slug: String? = null
        var bannerImage: UltronImage? = null
        var userImage: UltronImage? = null
        var occupation: String? = null
        var description: String? = null
        var website: String? = null
        var birthday: Date? = null
        var gender: GenderOption? = null
        // Fields may arrive in any order; values land in locals and the object is built only after
        // the whole JSON object is consumed.
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required fields clear no mask bit; an explicit JSON null throws here, while
                    // an absent key is reported only after the object ends.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    type = userTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "new_type", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                4 -> {
                    newsletterOptInState = newsletterOptInStateAdapter.fromJson(reader)
                    if (newsletterOptInState == null) {
                        throw Util.unexpectedNull("newsletterOptInState", "newsletter_opt_in",
                            reader)
                    }
                }
                5 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                    // 0x20 is bit 5, matching slug as the sixth constructor parameter; the check
                    // above means slug, once present, is never null.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the default
                    // instead of falling back to it.
                    bannerImage = nullableUltronImageAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    userImage = nullableUltronImageAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    occupation = stringAdapter.fromJson(reader)
                    if (occupation == null) {
                        throw Util.unexpectedNull("occupation", "occupation", reader)
                    }
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    website = stringAdapter.fromJson(reader)
                    if (website == null) {
                        throw Util.unexpectedNull("website", "website", reader)
                    }
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    birthday = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    gender = nullableGenderOptionAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (mask == -8161) {
            // -8161 is -1 with 0x20+0x40+0x80+0x100+0x200+0x400+0x800+0x1000 = 0x1FE0 (8160)
            // cleared, meaning all eight tracked fields were present.
            if (id == null) {
                // Absent required keys are checked in this order, so only the first one missing is
                // named in the error.
                throw Util.missingProperty("id", "id", reader)
            } else if (type == null) {
                throw Util.missingProperty("type", "new_type", reader)
            } else if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            } else if (email == null) {
                throw Util.missingProperty("email", "email", reader)
            } else if (newsletterOptInState == null) {
                throw Util.missingProperty("newsletterOptInState", "newsletter_opt_in", reader)
            } else {
                // The casts hold because every tracked field was read, and the String ones were
                // rejected on null while reading.
                return UltronPrivateUser(
                    id = id,
                    type = type,
                    name = name,
                    email = email,
                    newsletterOptInState = newsletterOptInState,
                    slug = slug as String,
                    bannerImage = bannerImage,
                    userImage = userImage,
                    occupation = occupation as String,
                    description = description as String,
                    website = website as String,
                    birthday = birthday,
                    gender = gender
                )
            }
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<UltronPrivateUser>? = this.constructorRef
            // For example, a payload without website leaves bit 0x400 set, so mask is -8161 +
            // 0x400 = -7137 and this path runs, letting the constructor supply website's default.
            return if (localConstructor == null) {
                // The thirteen property types followed by an Int mask and the marker type; this
                // list must track UltronPrivateUser's constructor or getDeclaredConstructor throws
                // NoSuchMethodException.
                val localConstructor1: Constructor<UltronPrivateUser> =
                    UltronPrivateUser::class.java.getDeclaredConstructor(
                        String::class.java,
                        UserType::class.java,
                        String::class.java,
                        String::class.java,
                        NewsletterOptInState::class.java,
                        String::class.java,
                        UltronImage::class.java,
                        UltronImage::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Date::class.java,
                        GenderOption::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor1
                localConstructor1
            } else {
                localConstructor
            }.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "new_type", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                newsletterOptInState ?: throw Util.missingProperty("newsletterOptInState", "newsletter_opt_in", reader),
                slug,
                bannerImage,
                userImage,
                occupation,
                description,
                website,
                birthday,
                gender,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, user: UltronPrivateUser?) {
        // A null user throws NullPointerException with this message, so the user?. calls below
        // never see null; callers that need null output must wrap the adapter with nullSafe().
        Objects.requireNonNull(user, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All thirteen keys are written in the same order as the options list, including the
        // nullable ones, whose null is passed on to the writer unchanged.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, user?.id)
        writer.name("new_type")
        this.userTypeAdapter.toJson(writer, user?.type)
        writer.name("name")
        this.stringAdapter.toJson(writer, user?.name)
        writer.name("email")
        this.stringAdapter.toJson(writer, user?.email)
        writer.name("newsletter_opt_in")
        this.newsletterOptInStateAdapter.toJson(writer, user?.newsletterOptInState)
        writer.name("slug")
        this.stringAdapter.toJson(writer, user?.slug)
        writer.name("banner_image")
        this.nullableUltronImageAdapter.toJson(writer, user?.bannerImage)
        writer.name("image")
        this.nullableUltronImageAdapter.toJson(writer, user?.userImage)
        writer.name("occupation")
        this.stringAdapter.toJson(writer, user?.occupation)
        writer.name("description")
        this.stringAdapter.toJson(writer, user?.description)
        writer.name("website")
        this.stringAdapter.toJson(writer, user?.website)
        writer.name("birthday")
        this.nullableDateAdapter.toJson(writer, user?.birthday)
        writer.name("gender")
        this.nullableGenderOptionAdapter.toJson(writer, user?.gender)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of "GeneratedJsonAdapter(UltronPrivateUser)", so the builder
        // never grows.
        val stringBuilder: StringBuilder = StringBuilder(39).append("GeneratedJsonAdapter(")
        return stringBuilder.append("UltronPrivateUser").append(')').toString()
    }
}
