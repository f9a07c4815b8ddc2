/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.solrilia.kitchenstories.databinding;

public final class FragmentProfileOrLoginBinding {}
