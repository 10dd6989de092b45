/*
 * Stores, lists and deletes ConversationModel objects in Firestore, using each model's id as the
 * document name, so saving a model with an id already stored overwrites that document. Listing and
 * deleting suspend until Firestore answers.
 */
package com.caltato.data.remote

import com.caltato.models.ConversationModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

/**
 * Keeps the conversations in Firestore's "conversations" collection, one document per id.
 */
class ConversationRepositoryImpl @Inject constructor(
    private val fsInstance: FirebaseFirestore,
) : ConversationRepository {

    override fun newConversation(conversation: ConversationModel): ConversationModel {
        // The write is started but not awaited, so the method returns the model it was given at
        // once and the write completes afterwards.
        fsInstance.collection(CONVERSATIONS).document(conversation.id).set(conversation)
        return conversation
    }

    /**
     * Newest first.
     */
    override suspend fun fetchConversations(): List<ConversationModel> {
        val result = fsInstance.collection(CONVERSATIONS)
            .orderBy("createdAt", Query.Direction.DESCENDING).get().await()
        // mapNotNull drops any document for which toObject returns null, so the list may be
        // shorter than the query result.
        return result.documents.mapNotNull { it.toObject(ConversationModel::class.java) }
    }

    /**
     * Gives back the id of the deleted conversation.
     */
    override suspend fun deleteConversation(id: String): String {
        fsInstance.collection(CONVERSATIONS).document(id).delete().await()
        return id
    }

    companion object {
        const val CONVERSATIONS = "conversations"
    }
}
