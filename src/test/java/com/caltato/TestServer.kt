package com.caltato

import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule

/**
 * Serves the OpenAI API on this machine and points the app's setting at it, before the rules
 * that follow (such as the activity's) start.
 */
fun pointAppAt(server: MockWebServer, inner: TestRule): RuleChain =
    RuleChain.outerRule(server).around(object : ExternalResource() {
        override fun before() {
            // Runs after the server rule has started and before the inner rules, so everything
            // inside the chain sees these already set.
            System.setProperty("openai.base.url", server.url("/").toString())
            // Any non-blank key will do; MockWebServer does not check it.
            System.setProperty("openai.api.key", "test-key")
        }
    }).around(inner)

/**
 * A streamed chat completions answer made of the given pieces.
 */
fun streamedAnswer(vararg pieces: String): MockResponse {
    // Each piece becomes one event, e.g. "Hi" gives data: {"choices":[{"delta":{"content":"Hi"}}]}
    // followed by a blank line.
    val events = pieces.joinToString("") { piece ->
        val choice = JsonObject().apply {
            add("delta", JsonObject().apply { addProperty("content", piece) })
        }
        val chunk = JsonObject().apply { add("choices", JsonArray().apply { add(choice) }) }
        "data: $chunk\n\n"
    }
    // The final [DONE] event ends the stream.
    return MockResponse().setHeader("Content-Type", "text/event-stream")
        .setBody(events + "data: [DONE]\n\n")
}

/**
 * Types the message on the prompt screen and taps the mood, as a person asks for replies.
 */
fun ComposeContentTestRule.ask(message: String, mood: String) {
    // Finds the field by its placeholder, so that text must match the screen.
    onNodeWithText("I want to write something ...").performTextInput(message)
    onNodeWithText(mood).performClick()
}

/**
 * Waits until a node shows the text, such as a reply that is still streaming in.
 */
fun ComposeContentTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
