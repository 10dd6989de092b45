package com.caltato.data.remote

import com.caltato.helpers.DataHolder
import com.caltato.models.MessageModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

/**
 * Keeps the messages in Firestore's "messages" collection, each naming its conversation.
 */
class MessageRepositoryImpl @Inject constructor(
    private val fsInstance: FirebaseFirestore,
) : MessageRepository {

    /**
     * Stores the message and remembers its document in DataHolder, for deleteMessage.
     */
    override fun createMessage(message: MessageModel): MessageModel {
        // The document id is the message id, so storing the same message again overwrites it
        // rather than adding a copy.
        val document = fsInstance.collection(MESSAGES).document(message.id)
        document.set(message)
        // Only one path is held: each new message replaces the last, so deleteMessage can only
        // reach the newest one.
        DataHolder.INSTANCE.docPath = document.path
        return message
    }

    /**
     * Deletes the message last created.
     */
    override fun deleteMessage() {
        if (DataHolder.INSTANCE.docPath.isNotEmpty()) {
            // The delete is not awaited. Clearing the path means a second call does nothing.
            fsInstance.document(DataHolder.INSTANCE.docPath).delete()
            DataHolder.INSTANCE.docPath = ""
        }
    }

    /**
     * The conversation's messages, oldest first.
     */
    override fun fetchMessages(convoId: String): Flow<List<MessageModel>> = flow {
        // Firestore needs a composite index on conversationId and createdAt for an equality filter
        // ordered by another field.
        val result = fsInstance.collection(MESSAGES).whereEqualTo("conversationId", convoId)
            .orderBy("createdAt", Query.Direction.ASCENDING).get().await()
        emit(result.documents.mapNotNull { it.toObject(MessageModel::class.java) })
    }

    companion object {
        const val MESSAGES = "messages"
    }
}
