/*
 * Launches the activity without a server and checks the prompt screen's first view: the logo and
 * menu icons, the message placeholder and the mood buttons. Optimistic only has to exist, not be
 * on screen.
 */
package com.caltato

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromptScreenTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsThePromptScreen() {
        composeRule.onNodeWithContentDescription("logo").assertIsDisplayed()
        composeRule.onNodeWithContentDescription("menu").assertIsDisplayed()
        composeRule.onNodeWithText("I want to write something ...").assertIsDisplayed()
        composeRule.onNodeWithText("Funny").assertIsDisplayed()
        composeRule.onNodeWithText("Optimistic").assertExists()
    }
}
