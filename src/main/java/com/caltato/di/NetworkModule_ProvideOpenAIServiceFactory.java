/*
 * Supplies the OpenAIApi binding through Dagger's Factory interface. Each get call asks the stored
 * provider for a Retrofit and passes it to NetworkModule's provideOpenAIService;
 * checkNotNullFromProvides throws if that result is null. The constructor and create only store
 * the provider, so nothing is requested until get runs.
 */
package com.caltato.di;

import com.caltato.data.api.OpenAIApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideOpenAIServiceFactory implements Factory<OpenAIApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOpenAIServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpenAIApi get() {
    return provideOpenAIService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideOpenAIServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOpenAIServiceFactory(retrofitProvider);
  }

  public static OpenAIApi provideOpenAIService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOpenAIService(retrofit));
  }
}
