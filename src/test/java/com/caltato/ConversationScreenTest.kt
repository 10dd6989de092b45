/*
 * Checks that, after one question is answered, the conversation screen shows that question and its
 * reply and accepts typed input in its message field.
 */
package com.caltato

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.caltato.ui.conversations.Conversation
import okhttp3.mockwebserver.MockWebServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {
    private val server = MockWebServer()
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules = pointAppAt(server, composeRule)

    @Test
    fun conversationShowsTheAnsweredQuestionAndTakesInput() {
        server.enqueue(streamedAnswer("1. Happy to help with the move."))
        composeRule.ask("Can you help me move?", "Optimistic")
        composeRule.waitForText("Happy to help with the move.")

        // Replaces the activity's content with the Conversation screen on the UI thread. The
        // question and reply it shows come from the ask above.
        composeRule.runOnUiThread {
            composeRule.activity.setContent { Conversation(composeRule.activity) }
        }
        composeRule.onNodeWithText("Can you help me move?").assertIsDisplayed()
        composeRule.onNodeWithText("Happy to help with the move.").assertIsDisplayed()

        // The empty field is found by its placeholder text. Once text is typed, it shows in the
        // field.
        composeRule.onNodeWithText("Write your message").performTextInput("Thanks a lot")
        composeRule.onNodeWithText("Thanks a lot").assertIsDisplayed()
    }
}
