/*
 * Contract for creating, listing and deleting conversations.
 */
package com.caltato.data.remote;

import com.caltato.models.ConversationModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConversationRepository {
    ConversationModel newConversation(ConversationModel conversation);

    /**
     * These two methods are Kotlin suspend functions seen from Java: the result is returned
     * directly or, after suspending, delivered through the Continuation, so the Object return may
     * be the suspension marker instead of a value.
     */
    @Nullable
    Object fetchConversations(@NotNull Continuation<? super List<ConversationModel>> continuation);

    @Nullable
    Object deleteConversation(@NotNull String id, @NotNull Continuation<? super String> continuation);
}
