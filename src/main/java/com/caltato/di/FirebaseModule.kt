package com.caltato.di

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Hands the repositories the app's Firestore instance.
 */
object FirebaseModule {
    /**
     * getInstance returns the default app's instance. DoubleCheck caches it as well.
     */
    fun provideFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
