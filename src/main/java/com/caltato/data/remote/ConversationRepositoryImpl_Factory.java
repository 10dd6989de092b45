/*
 * Dagger factory that builds a ConversationRepositoryImpl from a Firestore instance, either
 * through the injected Provider via get() or directly through the static newInstance.
 */
package com.caltato.data.remote;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationRepositoryImpl_Factory implements Factory<ConversationRepositoryImpl> {
  private final Provider<FirebaseFirestore> fsInstanceProvider;

  public ConversationRepositoryImpl_Factory(Provider<FirebaseFirestore> fsInstanceProvider) {
    this.fsInstanceProvider = fsInstanceProvider;
  }

  @Override
  public ConversationRepositoryImpl get() {
    // Each call asks the provider again and builds a new repository, so whether repositories share
    // one Firestore depends on how that provider is scoped.
    return newInstance(fsInstanceProvider.get());
  }

  public static ConversationRepositoryImpl_Factory create(
      Provider<FirebaseFirestore> fsInstanceProvider) {
    return new ConversationRepositoryImpl_Factory(fsInstanceProvider);
  }

  public static ConversationRepositoryImpl newInstance(FirebaseFirestore fsInstance) {
    return new ConversationRepositoryImpl(fsInstance);
  }
}
