/*
 * Turns a start-program error from the Home Connect layer into display text.
 * formatStartProgramIssue matches the error code against a fixed set of known codes and loads the
 * matching string resource through the injected resource provider; any other code yields a
 * fallback format string filled with the error's message.
 */
package com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.homeconnect.util.HomeConnectError;
import com.solrilia.kitchenstories.repo.homeconnect.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeConnectErrorFormatter implements HomeConnectErrorFormatterApi {
  private final ResourceProviderApi resourceProvider;

  public HomeConnectErrorFormatter(ResourceProviderApi resourceProvider) {

    Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
    this.resourceProvider = resourceProvider;
  }

  @Override
  public String formatStartProgramIssue(final HomeConnectError.StartProgramIssue error) {

    Intrinsics.checkNotNullParameter(error, "error");
    // A String switch compares codes with equals, so they must match exactly, including case; a
    // null code would throw NullPointerException here.
    switch (error.getCode()) {
      case "SDK.Error.Cooking.Oven.Status.FrontPanelOpen":
        return this.resourceProvider.getString(R.string.a);
      case "SDK.Error.WrongOperationState":
        return this.resourceProvider.getString(R.string.i);
      case "SDK.Error.WrongDoorState":
        return this.resourceProvider.getString(R.string.h);
      case "BSH.Common.Error.RemoteStartNotActive":
        return this.resourceProvider.getString(R.string.e);
      case "429":
        return this.resourceProvider.getString(R.string.f);
      case "BSH.Common.Error.LockedByLocalControl":
        return this.resourceProvider.getString(R.string.c);
      case "BSH.Common.Error.RemoteControlNotActive":
        return this.resourceProvider.getString(R.string.d);
      case "SDK.Error.HomeAppliance.Connection.Initialization.Timeout":
        return this.resourceProvider.getString(R.string.b);
      default:
        break;
    }

    // Unknown codes fall back to a generic message that includes the error message
    ResourceProviderApi provider = this.resourceProvider;
    int fallbackRes = R.string.g;
    Object[] formatArgs = new Object[1];
    String message = error.getMessage();
    // A null message becomes an empty string so the format argument is never null; an unknown code
    // with a null message formats R.string.g with "".
    formatArgs[0] = message == null ? "" : message;
    return provider.getString(fallbackRes, formatArgs);
  }
}
