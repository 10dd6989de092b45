/*
 * Groups two nested holders for ConversationViewModel: BindsModule exposes it as a plain
 * ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package com.caltato.ui.conversations;

import androidx.lifecycle.ViewModel;

public final class ConversationViewModel_HiltModules {
  private ConversationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ConversationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.caltato.ui.conversations.ConversationViewModel";
    }
  }
}
