/*
 * Lets the user write a message and pick a mood, then opens the response route for that pair.
 * Prompt keeps the typed text in remembered state, and each change recomposes MoodCloud with it,
 * so every pill holds the latest text. MoodCloud lays out fifteen mood names in five rows of
 * three. Each MoodPill navigates to "response/{message}/{mood}" with both parts URI-encoded, and
 * does nothing while the text is empty.
 */
package com.caltato.ui.conversations

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.caltato.ui.conversations.ui.theme.FloatAITheme
import com.caltato.ui.theme.BackGroundColor

@SuppressLint("StateFlowValueCalledInComposition")
@ExperimentalMaterial3WindowSizeClassApi
@Composable
fun Prompt(
    navController: NavController
) {
    // Survives recomposition but is lost when Prompt leaves composition; passed down as the pills'
    // message.
    var text by remember { mutableStateOf("") }

    FloatAITheme {
        Surface(modifier = Modifier.fillMaxSize(), color = BackGroundColor) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(Modifier.height(36.dp))
                    // Transparent indicator colours remove the underline, and the container stays
                    // white whether focused or not. Because the horizontal padding comes after the
                    // fixed 200dp height, it insets the field from the screen edges inside the
                    // full width.
                    TextField(value = text,
                        onValueChange = {
                            text = it
                        },
                        textStyle = TextStyle(
                            fontSize = 16.sp
                        ),
                        shape = RoundedCornerShape(12.dp),
                        colors = TextFieldDefaults.colors(
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedTextColor = Color.Black,
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .padding(horizontal = 16.dp),
                        placeholder = {
                            Text(
                                text = "I want to write something ...",
                                color = Color(76, 76, 76, 255)
                            )
                        }
                        )
                    Spacer(Modifier.height(36.dp))
                    // Receives text on every recomposition of Prompt, so a pill navigates with
                    // whatever is typed at the moment of the tap.
                    MoodCloud(message = text, navController = navController)
                }

            }
        }
    }
}

@Composable
fun MoodCloud(message:String, navController: NavController){
    // Five rows of three pills, fifteen in all; each row scrolls horizontally on its own.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MoodPillRow( message, "Romantic", "Flirty" , "Funny", navController)
        MoodPillRow( message, "Gen z", "Cheesy" , "Philosophical", navController)
        MoodPillRow( message, "Humorous", "Sarcastic" , "Savage", navController)
        MoodPillRow( message, "Inspirational", "Nostalgic" , "Roast", navController)
        MoodPillRow( message, "Professional", "Normal" , "Optimistic", navController)
    }
}


/**
 * Cyan pill that drops to 70% alpha while pressed; the trailing alpha modifier fades only the
 * text. Uri.encode keeps the typed text in one path segment: message "hi there/you" with mood "Gen
 * z" becomes "response/hi%20there%2Fyou/Gen%20z", so a slash in the text cannot add a segment.
 */
@Composable
fun MoodPill(message: String, mood:String, navController: NavController) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()


    Column(
        modifier = Modifier
            .background(
                color = if (isPressed) Color.Cyan.copy(alpha = 0.7f) else Color.Cyan,
                shape = RoundedCornerShape(20),
            )
            .padding(vertical = 6.dp, horizontal = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null, // Disable default Material3 ripple
                onClick = {
                          // An empty message would leave an empty path segment that no route matches.
                          if (message.isNotEmpty()) navController.navigate("response/${Uri.encode(message)}/${Uri.encode(mood)}")
                }
            )
            .alpha(if (isPressed) 0.7f else 1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = mood,
            color = Color.Black,
            fontSize = 16.sp
        )
    }
}

@Composable
fun MoodPillRow(message: String, mood1:String, mood2:String, mood3:String, navController: NavController){
    // Puts three pills in a LazyRow with 8dp gaps; the row scrolls when the pills are wider than
    // the screen.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item{MoodPill(message, mood1, navController)}
        item{MoodPill(message, mood2, navController)}
        item{MoodPill(message, mood3, navController)}
    }
}

/**
 * Plain 16sp placeholder text.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun PromptPlaceholder() {
    Text(
        "Write your message",
        fontSize = 16.sp,
    )
}
