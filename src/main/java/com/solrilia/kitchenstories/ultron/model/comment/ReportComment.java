/*
 * Holds three final strings set once in the constructor.
 */
package com.solrilia.kitchenstories.ultron.model.comment;

public class ReportComment {
    public final String comment;

    public final String installation;

    public final String reason;

    /**
     * All parameters are Strings, so swapped arguments compile silently into the wrong fields.
     */
    public ReportComment(String comment, String installation, String reason) {
        this.comment = comment;
        this.installation = installation;
        this.reason = reason;
    }
}
