/*
 * Builds ConversationViewModel instances from three providers: a ConversationRepository, a
 * MessageRepository, and the concrete OpenAIRepositoryImpl rather than an interface. The
 * constructor and create only keep the providers. Each get call asks all three for a value and
 * hands them to newInstance, which calls the view model's constructor with the arguments in the
 * same order.
 */
package com.caltato.ui.conversations;

import com.caltato.data.remote.ConversationRepository;
import com.caltato.data.remote.MessageRepository;
import com.caltato.data.remote.OpenAIRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<OpenAIRepositoryImpl> openAIRepoProvider;

  public ConversationViewModel_Factory(Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<OpenAIRepositoryImpl> openAIRepoProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.openAIRepoProvider = openAIRepoProvider;
  }

  @Override
  public ConversationViewModel get() {
    // All three providers are queried on every call, so each call returns a new view model;
    // whether the repositories inside are shared depends on those providers.
    return newInstance(conversationRepoProvider.get(), messageRepoProvider.get(), openAIRepoProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<OpenAIRepositoryImpl> openAIRepoProvider) {
    return new ConversationViewModel_Factory(conversationRepoProvider, messageRepoProvider, openAIRepoProvider);
  }

  public static ConversationViewModel newInstance(ConversationRepository conversationRepo,
      MessageRepository messageRepo, OpenAIRepositoryImpl openAIRepo) {
    return new ConversationViewModel(conversationRepo, messageRepo, openAIRepo);
  }
}
