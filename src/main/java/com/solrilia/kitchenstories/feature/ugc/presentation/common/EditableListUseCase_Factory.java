/*
 * Dagger factory for EditableListUseCase that hands out one shared factory instance for every T.
 * Each get() creates a fresh use case.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common;

import dagger.internal.Factory;

public final class EditableListUseCase_Factory<T> implements Factory<EditableListUseCase<T>> {
  @Override
  public EditableListUseCase<T> get() {
    return newInstance();
  }

  @SuppressWarnings("unchecked")
  public static <T> EditableListUseCase_Factory<T> create() {
    // The cast is unchecked but holds, since the factory stores nothing of type T.
    return (EditableListUseCase_Factory<T>) InstanceHolder.INSTANCE;
  }

  public static <T> EditableListUseCase<T> newInstance() {
    return new EditableListUseCase<>();
  }

  private static final class InstanceHolder {
    private static final EditableListUseCase_Factory<Object> INSTANCE = new EditableListUseCase_Factory<>();
  }
}
