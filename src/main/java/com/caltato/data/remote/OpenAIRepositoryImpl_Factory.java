/*
 * Dagger factory producing OpenAIRepositoryImpl objects from a Provider of the Retrofit OpenAIApi,
 * with static create and newInstance helpers for wiring and for direct construction.
 */
package com.caltato.data.remote;

import com.caltato.data.api.OpenAIApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenAIRepositoryImpl_Factory implements Factory<OpenAIRepositoryImpl> {
  private final Provider<OpenAIApi> openAIApiProvider;

  public OpenAIRepositoryImpl_Factory(Provider<OpenAIApi> openAIApiProvider) {
    this.openAIApiProvider = openAIApiProvider;
  }

  @Override
  public OpenAIRepositoryImpl get() {
    // The API object is requested from the provider anew on each call, before the repository is
    // built around it.
    return newInstance(openAIApiProvider.get());
  }

  public static OpenAIRepositoryImpl_Factory create(Provider<OpenAIApi> openAIApiProvider) {
    return new OpenAIRepositoryImpl_Factory(openAIApiProvider);
  }

  public static OpenAIRepositoryImpl newInstance(OpenAIApi openAIApi) {
    return new OpenAIRepositoryImpl(openAIApi);
  }
}
