/*
 * Upload payload for reporting a comment, holding the comment, installation and reason as private
 * strings.
 */
package com.solrilia.kitchenstories.ultron.model.upload

data class ReportComment(
    private val comment: String,
    private val installation: String,
    private val reason: String
)
