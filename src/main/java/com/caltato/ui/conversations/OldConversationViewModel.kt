package com.caltato.ui.conversations

import androidx.lifecycle.ViewModel
import com.caltato.data.remote.ConversationRepository
import com.caltato.data.remote.MessageRepository
import com.caltato.data.remote.OpenAIRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The earlier conversation view model, still registered with Hilt under its own key.
 */
@HiltViewModel
class OldConversationViewModel @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository,
    private val openAIRepo: OpenAIRepositoryImpl,
) : ViewModel()
