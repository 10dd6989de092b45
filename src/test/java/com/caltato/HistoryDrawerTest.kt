/*
 * Builds two conversations, then exercises the history drawer: which row is selected, opening an
 * older conversation, deleting one, starting a new chat, switching the theme and closing the
 * drawer with back. The test renders natively so that drawn pixels can be compared.
 */
package com.caltato

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryDrawerTest {
    private val server = MockWebServer()
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules = pointAppAt(server, composeRule)

    /**
     * Each call makes one request and waits for its reply before going back to the prompt. This
     * way each question appears as its own row in the drawer.
     */
    private fun askAndReturn(message: String) {
        server.enqueue(streamedAnswer("1. Reply to $message"))
        composeRule.ask(message, "Funny")
        composeRule.waitForText("Reply to $message")
        composeRule.onNodeWithContentDescription("").performClick()
        composeRule.waitForIdle()
    }

    private fun openDrawer() {
        composeRule.onNodeWithContentDescription("menu").performClick()
        composeRule.waitForIdle()
    }

    private fun pressBack() {
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        composeRule.waitForIdle()
    }

    /**
     * Draws the whole window into a bitmap and reads one pixel 4 px in from the bottom-left
     * corner. The test compares this pixel before and after the theme tap.
     */
    private fun drawerPixel(): Int {
        val view = composeRule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        composeRule.runOnUiThread { view.draw(Canvas(bitmap)) }
        return bitmap.getPixel(4, view.height - 4)
    }

    @Test
    fun drawerListsOpensDeletesAndStartsConversations() {
        askAndReturn("First question?")
        askAndReturn("Second question?")

        openDrawer()
        composeRule.onNodeWithText("First question?").assertIsDisplayed().assertIsNotSelected()
        // The conversation asked last is the selected one.
        composeRule.onNodeWithText("Second question?").assertIsDisplayed().assertIsSelected()

        composeRule.onNodeWithText("First question?").performClick()
        composeRule.waitForIdle()
        // Opening a conversation closes the drawer, so its New Chat entry is no longer displayed.
        composeRule.onNodeWithText("New Chat").assertIsNotDisplayed()
        openDrawer()
        composeRule.onNodeWithText("First question?").assertIsSelected()
        composeRule.onNodeWithText("Second question?").assertIsNotSelected()

        // Matches the delete icon inside the "Second question?" row, not the one in the other row.
        composeRule.onNode(
            hasContentDescription("Delete conversation") and hasAnyAncestor(hasText("Second question?"))
        ).performClick()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Second question?").assertDoesNotExist()

        composeRule.onNodeWithText("New Chat").performClick()
        composeRule.waitForIdle()
        openDrawer()
        // A new chat leaves no row in the drawer selected.
        assertTrue(composeRule.onAllNodes(isSelected()).fetchSemanticsNodes().isEmpty())

        val darkDrawer = drawerPixel()
        composeRule.onNodeWithContentDescription("sunIcon").performClick()
        composeRule.waitForIdle()
        // Tapping the sun icon must change the colour at the sampled pixel.
        assertNotEquals(darkDrawer, drawerPixel())

        // The first back press closes the drawer and keeps the activity running; only the second
        // press finishes it.
        pressBack()
        composeRule.onNodeWithText("New Chat").assertIsNotDisplayed()
        assertFalse(composeRule.activity.isFinishing)
        pressBack()
        assertTrue(composeRule.activity.isFinishing)
    }
}
