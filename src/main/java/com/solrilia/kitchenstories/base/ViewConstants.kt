/*
 * Empty singleton object that declares no constants or other members.
 */
package com.solrilia.kitchenstories.base

object ViewConstants
