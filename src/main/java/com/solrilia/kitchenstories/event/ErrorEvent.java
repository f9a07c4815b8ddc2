package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.common.util.FlagHelper;
import com.solrilia.kitchenstories.service.network.UltronErrorException;

import retrofit2.HttpException;

/**
 * A failure posted on the event bus: the message to show and flags that say what failed
 * (1 the server answered with an error, 2 no connection, 4 the first page, 8 a later page).
 */
public class ErrorEvent extends MessageEvent {

    public final int flags;

    public ErrorEvent(int msgId) {
        this(msgId, 0);
    }

    public ErrorEvent(int msgId, int flags) {
        super(msgId);
        this.flags = flags;
    }

    /** 1 for an answer of the server (HTTP or Ultron error), 2 for anything else. */
    public static int getErrorCodeForThrowable(Throwable throwable) {
        return throwable instanceof HttpException || throwable instanceof UltronErrorException ? 1 : 2;
    }

    public static int error(int... flags) {
        return FlagHelper.combine(flags);
    }

    public static int combineFlags(int... flags) {
        return FlagHelper.combine(flags);
    }

    public boolean hasError(int flag) {
        return FlagHelper.hasFlags(flags, flag);
    }

    public boolean hasFlags(int... flags) {
        return FlagHelper.hasFlags(this.flags, FlagHelper.combine(flags));
    }
}
