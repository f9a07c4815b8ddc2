/*
 * Inflates a layout resource with this ViewGroup as its parent, not attaching it by default.
 */
package com.solrilia.kitchenstories.base.util.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false) : View = LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
