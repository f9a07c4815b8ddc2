/*
 * Converts PrivateUser objects to and from JSON with Moshi, using one delegate adapter per
 * property type. Reading walks the object key by key and matches each name against a fixed option
 * list. It rejects explicit nulls for non-null properties and skips unknown keys. A bit mask
 * records which properties with declared defaults were actually seen: when all were seen the
 * primary constructor is called, otherwise a reflectively found constructor fills the gaps with
 * defaults, and that lookup is cached in a field shared across calls. Writing emits all thirteen
 * keys in a fixed order.
 */
package com.solrilia.kitchenstories.repository.common.model.user

import com.solrilia.kitchenstories.repository.common.model.base.SimpleDate
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.ultron.model.user.GenderOption
import com.solrilia.kitchenstories.ultron.model.user.UserType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrivateUserJsonAdapter(moshi: Moshi) : JsonAdapter<PrivateUser>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; adding or reordering a key means renumbering those
     * branches and their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "email", "type", "disallowsNewsletter", "slug", "bannerImage", "userImage", "occupation", "description", "website", "birthday", "gender")

    /**
     * One adapter serves all seven String properties: id, name, email, slug, occupation,
     * description and website.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val userTypeAdapter: JsonAdapter<UserType> =
        moshi.adapter<UserType>(UserType::class.java, emptySet(), "type")

    /**
     * Its result is a nullable Boolean, and fromJson rejects a null result for disallowsNewsletter
     * with unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "disallowsNewsletter")

    /**
     * Shared by bannerImage and userImage; unlike the string branches, fromJson stores its null
     * results as they are, since both properties accept null.
     */
    private val imageAdapter: JsonAdapter<Image> =
        moshi.adapter<Image>(Image::class.java, emptySet(), "bannerImage")

    private val simpleDateAdapter: JsonAdapter<SimpleDate> =
        moshi.adapter<SimpleDate>(SimpleDate::class.java, emptySet(), "birthday")

    private val genderOptionAdapter: JsonAdapter<GenderOption> =
        moshi.adapter<GenderOption>(GenderOption::class.java, emptySet(), "gender")

    @Volatile
    private var cachedConstructor: Constructor<PrivateUser>? = null

    override fun fromJson(reader: JsonReader): PrivateUser {
        var id: String? = null
        var name: String? = null
        var email: String? = null
        var type: UserType? = null
        // Starts as false rather than null so the primary-constructor path can cast it to Boolean;
        // if the key is absent its mask bit stays set and the constructor's own default is used
        // instead of this false.
        var disallowsNewsletterBoolean: Boolean? = false
        var slug: String? = null
        var bannerImage: Image? = null
        var userImage: Image? = null
        var occupation: String? = null
        var description: String? = null
        var website: String? = null
        var birthday: SimpleDate? = null
        var gender: GenderOption? = null
        // All 32 bits start set, and each branch for a property with a default clears that
        // property's bit, from email at bit 2 through gender at bit 12, so a bit still set means
        // that key was never read; id and name sit at bits 0 and 1 and are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; both its name and its value are
            // skipped so unknown fields do not fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp != null) {
                        id = tmp
                    } else {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp != null) {
                        name = tmp
                    } else {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp != null) {
                        email = tmp
                    } else {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                    // 0xfffffffb is every bit except 0x4, so this clears bit 2 for email; the
                    // later branches clear bits 3 to 12 the same way.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val tmp = userTypeAdapter.fromJson(reader)
                    if (tmp != null) {
                        type = tmp
                    } else {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val tmp = booleanAdapter.fromJson(reader)
                    if (tmp != null) {
                        disallowsNewsletterBoolean = tmp
                    } else {
                        throw Util.unexpectedNull("disallowsNewsletter", "disallowsNewsletter", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp != null) {
                        slug = tmp
                    } else {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // No null check here: an explicit JSON null is stored and still clears the
                    // bit, so it replaces the constructor's default rather than falling back to
                    // it.
                    bannerImage = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    userImage = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp != null) {
                        occupation = tmp
                    } else {
                        throw Util.unexpectedNull("occupation", "occupation", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp != null) {
                        description = tmp
                    } else {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp != null) {
                        website = tmp
                    } else {
                        throw Util.unexpectedNull("website", "website", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    birthday = simpleDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    gender = genderOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used directly
        if (mask0 == 0xffffe003.toInt()) {
            // id and name are checked here instead of through the mask, so a missing one throws
            // missingProperty even when every other key was present.
            val tmpId = id ?: throw Util.missingProperty("id", "id", reader)
            val tmpName = name ?: throw Util.missingProperty("name", "name", reader)
            @Suppress("RemoveExplicitTypeArguments")
            return PrivateUser(
                    id = tmpId,
                    name = tmpName,
                    email = email as String,
                    type = type as UserType,
                    disallowsNewsletter = disallowsNewsletterBoolean as Boolean,
                    slug = slug as String,
                    bannerImage = bannerImage,
                    userImage = userImage,
                    occupation = occupation as String,
                    description = description as String,
                    website = website as String,
                    birthday = birthday,
                    gender = gender
            )
        } else {
            // Example: if only gender is absent, bit 12 stays set and mask0 is 0xfffff003, so this
            // path runs. The parameter list is the primary constructor's thirteen types followed
            // by an Int mask and a marker type; Boolean uses the primitive class so the lookup
            // matches a non-nullable Boolean parameter.
            @Suppress("DEPRECATION")
            val localConstructor = cachedConstructor ?: PrivateUser::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    UserType::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Image::class.java,
                    Image::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    SimpleDate::class.java,
                    GenderOption::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            val tmpId = id ?: throw Util.missingProperty("id", "id", reader)
            val tmpName = name ?: throw Util.missingProperty("name", "name", reader)
            // Absent keys are passed as their initial null or false placeholders, and each set bit
            // in mask0 makes the constructor ignore that argument and use the property's declared
            // default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    tmpId,
                    tmpName,
                    email,
                    type,
                    disallowsNewsletterBoolean,
                    slug,
                    bannerImage,
                    userImage,
                    occupation,
                    description,
                    website,
                    birthday,
                    gender,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every property, nullable ones included, in the same key order as options; what a null
     * image, birthday or gender becomes in the output is up to the delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value: PrivateUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("type")
        userTypeAdapter.toJson(writer, value.type)
        writer.name("disallowsNewsletter")
        booleanAdapter.toJson(writer, value.disallowsNewsletter)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("bannerImage")
        imageAdapter.toJson(writer, value.bannerImage)
        writer.name("userImage")
        imageAdapter.toJson(writer, value.userImage)
        writer.name("occupation")
        stringAdapter.toJson(writer, value.occupation)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("website")
        stringAdapter.toJson(writer, value.website)
        writer.name("birthday")
        simpleDateAdapter.toJson(writer, value.birthday)
        writer.name("gender")
        genderOptionAdapter.toJson(writer, value.gender)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(PrivateUser); 33 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("PrivateUser").append(')')
        }
    }
}
