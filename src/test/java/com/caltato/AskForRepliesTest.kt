/*
 * Drives the app through the prompt and response screens while a MockWebServer serves the chat
 * completions stream. It checks how streamed pieces become reply cards, what the request carries,
 * copying, going back, and the texts shown for failed and empty answers.
 */
package com.caltato

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AskForRepliesTest {
    private val server = MockWebServer()
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules = pointAppAt(server, composeRule)

    @Test
    fun repliesShowAsCardsAndCopyAndGoBack() {
        // The pieces join into "1. See you at noon!", "2. Only if you bring cake." and "3.
        // Tomorrow works.". The cards show each line without its number, so replies split across
        // pieces are checked whole.
        server.enqueue(streamedAnswer("1. See you ", "at noon!\n", "2. Only if you ", "bring cake.\n", "3. Tomorrow works."))
        composeRule.ask("Can we meet tomorrow?", "Funny")

        composeRule.waitForText("Only if you bring cake.")
        composeRule.onNodeWithText("Can we meet tomorrow?").assertIsDisplayed()
        composeRule.onNodeWithText("See you at noon!").assertIsDisplayed()
        // This card is only checked to exist, not to be on screen.
        composeRule.onNodeWithText("Tomorrow works.").assertExists()

        val request = server.takeRequest()
        assertEquals("/v1/chat/completions", request.path)
        assertEquals("Bearer test-key", request.getHeader("Authorization"))
        val body = request.body.readUtf8()
        // The body must carry both the chosen mood and the typed message; if it does not, the
        // assertion prints the body.
        assertTrue(body, body.contains("Funny") && body.contains("Can we meet tomorrow?"))

        // The first copy icon belongs to the first reply card, whose text lands on the clipboard
        // along with a toast.
        composeRule.onAllNodesWithContentDescription("Copy icon")[0].performClick()
        val clipboard = composeRule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("See you at noon!", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast())

        // This click leads back to the prompt screen, where the mood buttons show again.
        composeRule.onNodeWithContentDescription("").performClick()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Funny").assertIsDisplayed()
    }

    @Test
    fun aMessageWithASlashReachesTheResponseScreen() {
        server.enqueue(streamedAnswer("1. Sure, see you then."))
        composeRule.ask("Lunch on 12/1? 50% off #deal", "Normal")

        composeRule.waitForText("Sure, see you then.")
        composeRule.onNodeWithText("Lunch on 12/1? 50% off #deal").assertIsDisplayed()
    }

    @Test
    fun aMoodWithAnEmptyFieldStaysOnThePrompt() {
        // Tapping a mood with nothing typed sends nothing: the placeholder stays and the server
        // receives no request.
        composeRule.onNodeWithText("Funny").performClick()
        composeRule.waitForIdle()

        composeRule.onNodeWithText("I want to write something ...").assertIsDisplayed()
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aFailedCallAndAnEmptyAnswerShowTheirTexts() {
        // A 500 status shows the error text. After going back, a stream holding only [DONE] and no
        // content shows the empty-answer text.
        server.enqueue(MockResponse().setResponseCode(500))
        composeRule.ask("Are you there?", "Savage")
        composeRule.waitForText("Something went wrong...")

        composeRule.onNodeWithContentDescription("").performClick()
        server.enqueue(streamedAnswer())
        composeRule.ask("Still there?", "Savage")
        composeRule.waitForText("No responses.")
    }
}
