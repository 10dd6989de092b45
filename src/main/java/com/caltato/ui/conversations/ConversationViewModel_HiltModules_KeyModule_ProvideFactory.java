/*
 * Serves ConversationViewModel's string key through the Factory interface. get and the static
 * provide both return KeyModule's class name after a null check. The factory holds no state, so
 * create always returns one shared instance.
 */
package com.caltato.ui.conversations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConversationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE on the first access to this nested class, which is the first create
   * call.
   */
  public static final class InstanceHolder {
    private static final ConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
