package com.caltato;

/**
 * Entry point for injecting {@link MainActivity}.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Called once with the activity instance so its injected members are filled.
   */
  void injectMainActivity(MainActivity mainActivity);
}
