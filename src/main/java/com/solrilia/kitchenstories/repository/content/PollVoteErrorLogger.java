/*
 * Logs failures of the poll vote upload under a fixed message; FeedRepository.votePoll passes
 * INSTANCE as the error handler of that upload's subscription.
 */
package com.solrilia.kitchenstories.repository.content;

import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class PollVoteErrorLogger implements Function1<Throwable, Unit> {
    public static final PollVoteErrorLogger INSTANCE = new PollVoteErrorLogger();

    PollVoteErrorLogger() {
    }

    @Override
    public Unit invoke(Throwable e) {
        UltronErrorHelperKt.handleLoggingWithException(e, "could not send currentVoting vote");
        return Unit.INSTANCE;
    }
}
