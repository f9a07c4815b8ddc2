/*
 * Declares no members and injects nothing into ReportCommentActivity.
 */
package com.solrilia.kitchenstories.feature.comment.ui.report;

public final class ReportCommentActivity_MembersInjector {
}
