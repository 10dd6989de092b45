package com.caltato.di;

/**
 * Entry point for injecting {@link BaseApplication}.
 */
public interface BaseApplication_GeneratedInjector {
  /**
   * Called once with the application instance so its injected members are filled.
   */
  void injectBaseApplication(BaseApplication baseApplication);
}
