/*
 * An immutable holder of three strings, comment, installation and reason, each set once in the
 * constructor.
 */
package com.solrilia.kitchenstories.model.ultron.comment;

public class ReportComment {
    public final String comment;
    public final String installation;
    public final String reason;

    public ReportComment(final String comment, final String installation, final String reason) {
        super();
        this.comment = comment;
        this.installation = installation;
        this.reason = reason;
    }
}
