/*
 * Declares a final Manifest class holding an empty nested permission class.
 */
package com.solrilia.kitchenstories;

public final class Manifest {
	public static final class permission {
	}
}
