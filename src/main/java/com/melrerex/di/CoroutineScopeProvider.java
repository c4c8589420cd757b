/*
 * Supplies the CoroutineDispatcher from DispatcherModule.ioDispatcher; it needs no inputs, so one
 * shared factory is enough.
 */
package com.melrerex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeProvider implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideCoroutineScope();
  }

  public static CoroutineScopeProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.ioDispatcher());
  }

  /**
   * This holder class creates the single shared factory the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final CoroutineScopeProvider INSTANCE = new CoroutineScopeProvider();
  }
}
