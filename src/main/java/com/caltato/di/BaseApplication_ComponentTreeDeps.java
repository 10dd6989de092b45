package com.caltato.di;

/**
 * Marker for the merged Hilt component tree of the application.
 */
public final class BaseApplication_ComponentTreeDeps {
}
