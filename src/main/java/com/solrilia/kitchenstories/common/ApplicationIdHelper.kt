package com.solrilia.kitchenstories.common

/**
 * Example: "a.b.feature.x".getPrunedApplicationId("debug") gives "a.b.debug"; a null or "release"
 * build type adds no suffix.
 */
@JvmOverloads
fun String.getPrunedApplicationId(buildType: String? = null) = prune(this) + parseOptionalBuildType(buildType)

/**
 * Keeps the segments of the application id up to the first module-specific one.
 */
fun prune(applicationId: String): String {
    val tmp = StringBuilder("")
    applicationId.split(".").forEach {
        // Stops at the first marker segment, so every later segment is dropped.
        when (it) {
            "feature",
            "repofoo",
            "repository",
            "repo",
            "datasource",
            "ds",
            "common" -> return tmp.toString()
            else -> {
                if (tmp.isNotEmpty()) tmp.append('.')
                tmp.append(it)
            }
        }
    }
    return tmp.toString()
}

/**
 * Parse the application id suffix from the BuildType.
 *
 * @param buildType String
 * @return String
 */
fun parseOptionalBuildType(buildType: String?) =
        if (buildType == null || buildType == "release") {
            ""
        } else {
            ".$buildType"
        }
