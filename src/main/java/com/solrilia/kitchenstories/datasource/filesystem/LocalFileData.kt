/*
 * Holds one file's absolute path together with its content URI.
 */
package com.solrilia.kitchenstories.datasource.filesystem

import android.net.Uri

data class LocalFileData(val absolutePath: String, val fileUri: Uri)
