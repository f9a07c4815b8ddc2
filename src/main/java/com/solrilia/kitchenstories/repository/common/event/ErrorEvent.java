package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.common.util.FlagHelper;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import retrofit2.HttpException;

public class ErrorEvent extends MessageEvent {
  public final int flags;

  /**
   * Returns 1 if the passed {@link Throwable} is an instance of {@link HttpException} or
   * {@link UltronErrorException}, otherwise 2.
   *
   * @return An Integer representing the given {@link Throwable}.
   */
  public static int getErrorType(Throwable throwable) {
    if (throwable instanceof HttpException || throwable instanceof UltronErrorException) {
      return 1;
    } else {
      return 2;
    }
  }

  /**
   * Delegates to FlagHelper; pass the result as flags to ErrorEvent(int, int).
   */
  public static int combineFlags(int... flags) {
    return FlagHelper.combine(flags);
  }

  public ErrorEvent(int eventType) {
    this(eventType, 128);
  }

  public ErrorEvent(int eventType, int flags) {
    super(eventType);
    this.flags = flags;
  }

  /**
   * True only if every given flag is set. Called with no arguments, it returns true.
   */
  public boolean hasFlags(int... flags) {
    for (int flag : flags) {
      if (!FlagHelper.hasFlag(this.flags, flag)) {
        return false;
      }
    }
    return true;
  }
}
