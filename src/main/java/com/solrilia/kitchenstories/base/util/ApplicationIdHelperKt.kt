/*
 * Shortens an application id to the dot-separated parts before the first feature or repo marker,
 * then adds the build type as a suffix unless it is null or release.
 */
package com.solrilia.kitchenstories.base.util

@JvmOverloads
fun String.getPrunedApplicationId(buildType: String? = null) = prune(this) + buildType.parseOptionalBuildType()

private fun prune(applicationId: String): String {
    val splittedString = applicationId.split(".")
    val returnString: StringBuilder = StringBuilder("")
    for (part in splittedString) {
        // Example: "a.b.feature.c" with build type "debug" gives "a.b" plus ".debug", so
        // "a.b.debug".
        if (part == "feature" || part == "repo" || part == "repository" || part == "repofoo") {
            return returnString.toString()
        }
        if (returnString.isNotEmpty()) returnString.append('.') //adds '.' between parts
        returnString.append(part)
    }
    return returnString.toString()
}

private fun String?.parseOptionalBuildType() =
        if (this != null && this != "release") ".$this"
        else ""
