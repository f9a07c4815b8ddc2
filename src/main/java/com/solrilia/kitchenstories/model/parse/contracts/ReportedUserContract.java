package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Container for constants holding the ReportedUser table structure.
 */
public interface ReportedUserContract extends BaseContract {

    /**
     * USER is the reported user and REPORTER the user filing the report; both refer to users.
     */
    String CLASS_NAME = "ReportedUser";

    String USER = "user";
    String REPORTER = "reporter";
    String REASON = "reason";
    String NOTE = "note";

}
