/*
 * Checks the conversation and message repositories against FirebaseFirestore. Conversations should
 * come back newest first by createdAt and be removable by id, and messages should be fetched per
 * conversation in createdAt order. Both tests share the instance from getInstance, so each
 * assertion looks only at ids its own test wrote.
 */
package com.caltato.data.remote

import com.caltato.models.ConversationModel
import com.caltato.models.MessageModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Run in Robolectric's sandbox, so that no Android class is initialised outside it.
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val firestore = FirebaseFirestore.getInstance()

    @Test
    fun conversationsComeNewestFirstAndDeleteRemovesOne() = runBlocking {
        val repository = ConversationRepositoryImpl(firestore)
        val older = repository.newConversation(ConversationModel(id = "c-older", title = "Older", createdAt = 1_000))
        val newer = repository.newConversation(ConversationModel(id = "c-newer", title = "Newer", createdAt = 2_000))

        val ids = repository.fetchConversations().map { it.id }
        // Holds only when both ids are present and newer comes first. With newer at 0 and older at
        // 1 the range is 0 until 1, and a missing older gives index -1 and an empty range.
        assertTrue(ids.indexOf(newer.id) in 0 until ids.indexOf(older.id))
        // The fetched document must equal the model passed in, so every field has to survive the
        // round trip.
        assertEquals(older, repository.fetchConversations().single { it.id == older.id })

        assertEquals("c-newer", repository.deleteConversation("c-newer"))
        assertEquals(listOf("c-older"), repository.fetchConversations().map { it.id }.filter { it.startsWith("c-") })
    }

    @Test
    fun messagesAreFetchedPerConversationInOrderAndTheLastOneCanBeDeleted() = runBlocking {
        val repository = MessageRepositoryImpl(firestore)
        // Written out of createdAt order and across two conversations, so the fetch has to filter
        // and sort rather than return insertion order.
        repository.createMessage(MessageModel(id = "m2", conversationId = "conv-a", question = "second", createdAt = 20))
        repository.createMessage(MessageModel(id = "m3", conversationId = "conv-b", question = "other", createdAt = 30))
        repository.createMessage(MessageModel(id = "m1", conversationId = "conv-a", question = "first", createdAt = 10))

        @Suppress("UNCHECKED_CAST")
        suspend fun questions(convoId: String) =
            (repository.fetchMessages(convoId).first() as List<MessageModel>).map { it.question }
        assertEquals(listOf("first", "second"), questions("conv-a"))

        // The expected lists show that m1, the message written last, goes, although m3 has the
        // latest createdAt; conv-b keeps its message.
        repository.deleteMessage()
        assertEquals(listOf("second"), questions("conv-a"))
        assertEquals(listOf("other"), questions("conv-b"))
    }
}
