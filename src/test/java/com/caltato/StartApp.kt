/*
 * Runs the app once in Robolectric, optionally after asking for replies, and records what it
 * shows. It flattens the semantics tree into text lines and renders the window to a PNG. The same
 * text walker both waits for the response screen and prints the result.
 */
package com.caltato

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in Robolectric, its host, prints the texts that the screen shows and saves a PNG
 * of it as target/screen.png. With -Dmessage=... -Dmood=... it first types the message and taps
 * the mood, and shows the response screen once it is loaded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * Walks the unmerged tree depth first. Each node contributes its text, its field text when
     * that is not empty, and its content description in brackets, followed by its children's
     * lines.
     */
    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            node.config.getOrNull(SemanticsProperties.EditableText)?.text?.ifEmpty { null },
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "[$it]" },
        ) + node.children.flatMap { texts(it) }

    @Test
    fun start() {
        val message = System.getProperty("message")
        val mood = System.getProperty("mood")
        if (message != null && mood != null) {
            composeRule.onNodeWithText("I want to write something ...").performTextInput(message)
            composeRule.onNodeWithText(mood).performClick()
            // Waits up to 60 s for the error text, the empty-answer text or a copy icon. The copy
            // icon is a content description, which a text matcher does not find, so the bracketed
            // form is also searched.
            composeRule.waitUntil(60_000) {
                listOf("Something went wrong...", "No responses.", "Copy icon").any {
                    composeRule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() ||
                        texts(composeRule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).contains("[$it]")
                }
            }
        }
        composeRule.waitForIdle()
        texts(composeRule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println(it) }

        val view = composeRule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        composeRule.runOnUiThread { view.draw(Canvas(bitmap)) }
        // The path is relative to the working directory, and PNG ignores the quality value of 100.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved as target/screen.png")
    }
}
