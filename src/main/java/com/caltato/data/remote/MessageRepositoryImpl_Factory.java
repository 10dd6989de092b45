/*
 * Dagger factory that turns a Provider of FirebaseFirestore into MessageRepositoryImpl instances;
 * create wraps the provider, and newInstance allows construction without one.
 */
package com.caltato.data.remote;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepositoryImpl_Factory implements Factory<MessageRepositoryImpl> {
  private final Provider<FirebaseFirestore> fsInstanceProvider;

  public MessageRepositoryImpl_Factory(Provider<FirebaseFirestore> fsInstanceProvider) {
    this.fsInstanceProvider = fsInstanceProvider;
  }

  @Override
  public MessageRepositoryImpl get() {
    // Nothing is cached here: every call constructs a fresh repository, so any single-instance
    // scoping must be applied outside this factory.
    return newInstance(fsInstanceProvider.get());
  }

  public static MessageRepositoryImpl_Factory create(
      Provider<FirebaseFirestore> fsInstanceProvider) {
    return new MessageRepositoryImpl_Factory(fsInstanceProvider);
  }

  public static MessageRepositoryImpl newInstance(FirebaseFirestore fsInstance) {
    return new MessageRepositoryImpl(fsInstance);
  }
}
