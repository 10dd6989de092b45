/*
 * Tests the OpenAI repository, built as the app's network module builds it, against a
 * MockWebServer. It checks that streamed chunks become the emitted pieces, that chat and plain
 * completion models reach different paths with different bodies, and that a failed status throws.
 */
package com.caltato.data.remote

import com.caltato.di.NetworkModule
import com.caltato.models.GPTModel
import com.caltato.models.MessageTurbo
import com.caltato.models.TextCompletionsParam
import com.caltato.streamedAnswer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

// Run in Robolectric's sandbox, so that no Android class is initialised outside it.
@RunWith(RobolectricTestRunner::class)
class OpenAIRepositoryImplTest {
    @get:Rule
    val server = MockWebServer()

    /**
     * Sets the same properties as pointAppAt before the Retrofit client is built, then wires the
     * repository by hand from the module's provider functions.
     */
    private fun repository(): OpenAIRepositoryImpl {
        System.setProperty("openai.base.url", server.url("/").toString())
        System.setProperty("openai.api.key", "test-key")
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())
        return OpenAIRepositoryImpl(NetworkModule.provideOpenAIService(retrofit))
    }

    private fun collect(param: TextCompletionsParam) = runBlocking {
        repository().textCompletionsWithStream(param).toList()
    }

    @Test
    fun chatStreamIsReadUpToDone() {
        val answer = streamedAnswer("1. Yes", " please")
        // Appends one more chunk after [DONE]. Since that chunk is missing from the pieces,
        // reading stops at [DONE].
        answer.setBody(answer.getBody()!!.readUtf8() + "data: {\"choices\":[{\"delta\":{\"content\":\"after done\"}}]}\n\n")
        server.enqueue(answer)
        val pieces = collect(TextCompletionsParam(messagesTurbo = listOf(MessageTurbo(content = "Hi"))))

        assertEquals(listOf("1. Yes", " please"), pieces)
        val request = server.takeRequest()
        assertEquals("/v1/chat/completions", request.path)
        // A message given only content goes out with the role user.
        assertTrue(request.body.readUtf8().contains("\"messages\":[{\"content\":\"Hi\",\"role\":\"user\"}]"))
    }

    @Test
    fun plainCompletionsReadTheTextOfEachChunk() {
        server.enqueue(
            MockResponse().setBody(
                "data: {\"choices\":[{\"text\":\"1. Sure\"}]}\n\ndata: {\"choices\":[{\"text\":\"!\"}]}\n\ndata: [DONE]\n\n"
            )
        )
        // The instruct model takes the plain completions path: the prompt goes in the body, and
        // each chunk carries text instead of a delta.
        val pieces = collect(TextCompletionsParam(promptText = "Hi", model = GPTModel.gpt35TurboInstruct))

        assertEquals(listOf("1. Sure", "!"), pieces)
        val request = server.takeRequest()
        assertEquals("/v1/completions", request.path)
        assertTrue(request.body.readUtf8().contains("\"prompt\":\"Hi\""))
    }

    @Test
    fun aFailedCallThrows() {
        server.enqueue(MockResponse().setResponseCode(401))
        // A 401 status surfaces as an IOException when the flow is collected.
        assertThrows(IOException::class.java) { collect(TextCompletionsParam()) }
    }
}
