/*
 * Enumerates two thumb sides, LEFT and RIGHT, with LEFT first.
 */
package com.solrilia.kitchenstories.feature.mediacropping.model

enum class ThumbType {
	LEFT, RIGHT
}
