package com.caltato.ui.conversations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltato.data.remote.ConversationRepository
import com.caltato.data.remote.MessageRepository
import com.caltato.data.remote.OpenAIRepositoryImpl
import com.caltato.models.ConversationModel
import com.caltato.models.MessageModel
import com.caltato.models.MessageTurbo
import com.caltato.models.TextCompletionsParam
import com.caltato.models.TurboRole
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

/**
 * Asks for replies and keeps the conversations. Each screen gets its own instance from its back
 * stack entry, so the conversation state is held process-wide and every instance shows the same.
 */
@HiltViewModel
class ConversationViewModel @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository,
    private val openAIRepo: OpenAIRepositoryImpl,
) : ViewModel() {

    /**
     * These expose the shared companion flows read-only, so every instance sees the same values.
     */
    val currentConversationState: StateFlow<String> = currentConversation
    val messagesState: StateFlow<Map<String, List<MessageModel>>> = messages
    val conversationsState: StateFlow<List<ConversationModel>> = conversations

    init {
        viewModelScope.launch {
            // Each new instance reloads the list and replaces it for every screen, including
            // entries added by sendMessage.
            conversations.value = conversationRepo.fetchConversations().orEmpty()
        }
    }

    fun isFabExpanded(): StateFlow<Boolean> = fabExpanded

    /**
     * Starts a conversation for the message, asks for replies in the mood and returns once the
     * whole answer is in; the conversation and the message are then stored. A failed call throws.
     */
    suspend fun sendMessage(message: String, mood: String) {
        val conversation = ConversationModel(title = message)
        // The new id becomes current before the request, so it stays current even if the stream
        // throws.
        currentConversation.value = conversation.id
        val instruction = "You are a reply coach. Suggest replies to the message that the user " +
            "received, in a $mood mood, as a numbered list."
        val param = TextCompletionsParam(
            promptText = "$instruction\nMessage: $message",
            messagesTurbo = listOf(
                MessageTurbo(content = instruction, role = TurboRole.system),
                MessageTurbo(content = message, role = TurboRole.user),
            ),
        )
        val answer = StringBuilder()
        // Pieces are joined in arrival order. Nothing is shown or stored until the stream ends.
        openAIRepo.textCompletionsWithStream(param).collect { answer.append(it) }
        val messageModel = MessageModel(
            conversationId = conversation.id,
            question = message,
            answer = answer.toString(),
        )
        // The map entry starts with just this message.
        messages.update { it + (conversation.id to listOf(messageModel)) }
        conversationRepo.newConversation(conversation)
        // Prepended to keep the newest-first order that fetchConversations gives.
        conversations.update { listOf(conversation) + it }
        messageRepo.createMessage(messageModel)
    }

    /**
     * Makes the conversation current and loads its messages.
     */
    suspend fun onConversation(conversation: ConversationModel) {
        currentConversation.value = conversation.id
        @Suppress("UNCHECKED_CAST")
        val loaded = (messageRepo.fetchMessages(conversation.id) as Flow<List<MessageModel>>).first()
        // Replaces any list already held for this id with what Firestore returned.
        messages.update { it + (conversation.id to loaded) }
    }

    suspend fun deleteConversation(conversationId: String) {
        conversationRepo.deleteConversation(conversationId)
        // Local state changes only after the remote delete succeeds, since a failure throws first.
        conversations.update { list -> list.filter { it.id != conversationId } }
        messages.update { it - conversationId }
    }

    /**
     * A new chat: a fresh id that no stored conversation has.
     */
    fun newConversation() {
        currentConversation.value = Date().time.toString()
    }

    /**
     * Companion state outlives each view model and is shared across screens for the whole process.
     */
    private companion object {
        val currentConversation = MutableStateFlow(Date().time.toString())
        val messages = MutableStateFlow<Map<String, List<MessageModel>>>(emptyMap())
        val conversations = MutableStateFlow<List<ConversationModel>>(emptyList())
        val fabExpanded = MutableStateFlow(false)
    }
}
