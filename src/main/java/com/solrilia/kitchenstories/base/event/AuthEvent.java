/*
 * Authentication outcome sent as a message event. Every instance comes from one of five static
 * factories over a private constructor, one for each state constant. Each factory fixes which of
 * the exception, error text, user token and new-user flag are filled in.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AuthEvent extends MessageEvent {

    @Retention(RetentionPolicy.SOURCE)
    public
    @interface AuthState {
    }

    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_PASSWORD_RESET = 4;
    public static final int STATE_LOGOUT = 5;
    public static final int STATE_CANCELED = 6;

    public final
    @AuthEvent.AuthState
    int mState;

    public final Throwable mException;

    public final String mErrorString;

    public final String mUserToken;

    public final boolean mIsNewUser;

    /**
     * The message id goes up to MessageEvent. The success and canceled factories have no message
     * to show, so they pass -1.
     */
    private AuthEvent(@AuthEvent.AuthState final int state, final int msgId, final Throwable exception, final String errorString, final String userToken, boolean isNewUser) {
        super(msgId);
        mState = state;
        mException = exception;
        mErrorString = errorString;
        mUserToken = userToken;
        mIsNewUser = isNewUser;
    }

    /**
     * Only success carries a user token and the new-user flag. It has no exception and no error
     * string.
     */
    public static AuthEvent success(final String userToken, boolean isNewUser) {
        return new AuthEvent(AuthEvent.STATE_SUCCESS, -1, null, null, userToken, isNewUser);
    }

    /**
     * Keeps the caller's message id, cause and error string. The token is null and isNewUser is
     * false.
     */
    public static AuthEvent failed(final Throwable exception, final int msgId, final String errorString) {
        return new AuthEvent(AuthEvent.STATE_FAILED, msgId, exception, errorString, null, false);
    }

    public static AuthEvent logout() {
        // Logout and password reset each use a fixed string resource as their message, and leave
        // every other field empty.
        return new AuthEvent(AuthEvent.STATE_LOGOUT, R.string.message_user_logging_out, null, null, null, false);
    }

    public static AuthEvent canceled() {
        return new AuthEvent(AuthEvent.STATE_CANCELED, -1, null, null, null, false);
    }

    public static AuthEvent passwordReset() {
        return new AuthEvent(AuthEvent.STATE_PASSWORD_RESET, R.string.message_password_reset, null, null, null, false);
    }

    @Override
    public String toString() {
        // Prints only the state and the exception; the token, error string and new-user flag are
        // left out.
        return "AuthEvent{" +
                "mState=" + mState +
                ", mException=" + mException +
                '}';
    }

}
