/*
 * Declares oven access, where disconnect and isConnected are plain calls. The four program and
 * oven lookups are Kotlin suspend functions seen from Java. Each of them takes a Continuation as
 * its last argument and returns Object. That Object is either the finished Result or the coroutine
 * suspension marker, so Java callers must handle both cases.
 */
package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.common.model.Result;
import com.solrilia.kitchenstories.repository.common.model.homeconnect.HomeConnectOven;
import com.solrilia.kitchenstories.repository.common.model.homeconnect.HomeConnectProgram;
import com.solrilia.kitchenstories.repository.common.model.homeconnect.HomeConnectProgramOptions;
import com.solrilia.kitchenstories.repository.common.model.homeconnect.StartHomeConnectProgram;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface HomeConnectRepositoryApi {
  void disconnect();

  boolean isConnected();

  Object getPrograms(String haid, Continuation<? super Result<? extends List<HomeConnectProgram>>> continuation);

  Object startProgram(String haid, StartHomeConnectProgram startProgram, Continuation<? super Result<Unit>> continuation);

  Object getProgramOptions(String haid, String program, Continuation<? super Result<HomeConnectProgramOptions>> continuation);

  Object getOvens(Continuation<? super Result<? extends List<HomeConnectOven>>> continuation);
}
