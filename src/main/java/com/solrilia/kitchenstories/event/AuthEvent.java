/*
 * Reports the outcome of sign-in, sign-out, password reset and Facebook merge steps. Only the
 * static factories build instances; each picks a state code and a string resource id for
 * MessageEvent. Every state and exception is stored twice, under the m-prefixed names and under
 * the plain names state and exception.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.IntDef;

import com.solrilia.kitchenstories.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AuthEvent extends MessageEvent {

    /**
     * State codes start at 2; the codes 6 and 7 come only from facebookMerged and are not among
     * the values listed in AuthState.
     */
    public static final int SUCCESS = 2;
    public static final int FAILED = 3;
    public static final int PASSWORD_RESET_SUCCESS = 4;
    public static final int LOGOUT = 5;
    public static final int CANCELED = 6;
    public final Throwable mException;
    public final String mErrorString;
    public final String mUserToken;
    public final boolean mIsNewUser;
    public final int mState;
    /** The oldest screens read the state and exception under these names; a Facebook merge ends in 6 (linked) or 7 (aborted). */
    public final int state;
    public final Exception exception;

    /**
     * mState and state always receive the same value.
     */
    private AuthEvent(@AuthState int state, int msgId, Throwable e, String errorString,
                      String userToken, boolean isNewUser) {
        super(msgId);
        mState = state;
        mException = e;
        mErrorString = errorString;
        mUserToken = userToken;
        mIsNewUser = isNewUser;
        this.state = state;
        // A null stays null and an Exception is reused as is; any other Throwable, such as an
        // OutOfMemoryError, is wrapped in a new Exception whose getCause() returns the original.
        exception = e == null || e instanceof Exception ? (Exception) e : new Exception(e);
    }

    /** The end of a Facebook merge of the signed-in user: linked, or aborted by the person. */
    public static AuthEvent facebookMerged(boolean linked) {
        return new AuthEvent(linked ? 6 : 7, R.string.technical_not_set, null, null, null, false);
    }

    public static AuthEvent success(String userToken, boolean isNewUser) {
        return new AuthEvent(SUCCESS, R.string.technical_not_set, null, null, userToken,
                isNewUser);
    }

    /**
     * The message argument is a string resource id passed on to MessageEvent, and errorString
     * carries extra error text.
     */
    public static AuthEvent failed(Throwable e, int message, String errorString) {
        return new AuthEvent(FAILED, message, e, errorString, null, false);
    }

    public static AuthEvent logout() {
        return new AuthEvent(LOGOUT, R.string.message_user_logging_out, null, null, null, false);
    }

    public static AuthEvent canceled() {
        return new AuthEvent(CANCELED, R.string.technical_not_set, null, null, null, false);
    }

    public static AuthEvent passwordReset() {
        return new AuthEvent(PASSWORD_RESET_SUCCESS, R.string.message_password_reset, null,
                null, null, false);
    }

    /**
     * Prints only the state and the exception, not the token or the error string.
     */
    @Override
    public String toString() {
        return "AuthEvent{" +
                "mState=" + mState +
                ", mException=" + mException +
                '}';
    }

    @IntDef({SUCCESS, FAILED, PASSWORD_RESET_SUCCESS, LOGOUT, CANCELED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthState {

    }
}
