/*
 * Supplies the application's component. It is built through ApplicationComponentManager from the
 * builder, with the application as its context module, and is handed out through
 * generatedComponent().
 */
package com.caltato.di

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application; it holds the singleton component that every activity component descends from.
 */
@HiltAndroidApp
class BaseApplication : Application(), GeneratedComponentManagerHolder {

    /**
     * The lambda runs when the manager first needs the component; the manager then keeps that
     * component.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerBaseApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The application is injected before super.onCreate, so the singleton component is built and
     * injection is done before the framework's own create step runs.
     */
    override fun onCreate() {
        (generatedComponent() as BaseApplication_GeneratedInjector).injectBaseApplication(this)
        super.onCreate()
    }
}
