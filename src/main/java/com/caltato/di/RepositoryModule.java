/*
 * Pairs each of the three repository interfaces with its Impl class. Each abstract method takes
 * the implementation type and returns the interface type, and none has a body, so the class holds
 * only these pairings.
 */
package com.caltato.di;

import com.caltato.data.remote.ConversationRepository;
import com.caltato.data.remote.ConversationRepositoryImpl;
import com.caltato.data.remote.MessageRepository;
import com.caltato.data.remote.MessageRepositoryImpl;
import com.caltato.data.remote.OpenAIRepository;
import com.caltato.data.remote.OpenAIRepositoryImpl;

public abstract class RepositoryModule {
   public static final int $stable = 0;

   public abstract ConversationRepository conversationRepository(ConversationRepositoryImpl impl);

   public abstract MessageRepository messageRepository(MessageRepositoryImpl impl);

   public abstract OpenAIRepository openAIRepository(OpenAIRepositoryImpl impl);
}
