/*
 * Lists the execution modes a program may allow, matched in JSON by their exact lowercase constant
 * names.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum ProgramExecutionConstraint {
    none,
    selectonly,
    startonly,
    selectandstart
}
