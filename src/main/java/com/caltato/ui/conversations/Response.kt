/*
 * Shows the replies for a message and mood: a top bar whose back button pops the navigation stack,
 * and ResponseList filling the rest. ResponseList asks ConversationViewModel once to send the
 * message with the mood. It then reads the current conversation's first entry, splits its answer
 * into numbered replies and lists them under the question. Two remembered flags, isLoading and
 * isError, both set around that one call, choose between an error notice, the reply list, a
 * loading animation and an empty notice.
 */
package com.caltato.ui.conversations

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.caltato.R
import com.caltato.ui.conversations.components.ReplyCard
import com.caltato.ui.conversations.components.RippleLoadingAnimation
import com.caltato.ui.conversations.ui.theme.FloatAITheme
import com.caltato.ui.theme.BackGroundColor

@SuppressLint("SuspiciousIndentation")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Response(context: Context, navController: NavController, message : String?, mood : String?) {
        FloatAITheme {
        // A surface container using the 'background' color from the theme
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = BackGroundColor
        ) {

            Box (modifier = Modifier.fillMaxSize()){
                Column (modifier = Modifier.fillMaxSize()){

                    // The title box is a fixed 80dp tall with the 35sp bold white text centred in
                    // it.
                    CenterAlignedTopAppBar(title = {
                        Box  (contentAlignment = Alignment.Center,  modifier = Modifier
                            .height(80.dp), ){
                            Text(
                                text = "POST YODA",
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier,
                                fontSize = 35.sp
                            )

                        }

                    },
                        navigationIcon = {
                            IconButton(onClick = { navController.popBackStack() }) {
                                Icon(
                                    imageVector = Icons.Default.KeyboardArrowLeft,
                                    contentDescription = "",
                                    tint = Color.White,
                                    modifier = Modifier.size(40.dp)
                                )
                            }
                        })
                        // weight(1f) gives the list all height below the top bar.
                        ResponseList(
                            context = context,
                            message = message,
                            mood = mood,
                            modifier = Modifier
                                .weight(1.0f)
                                .padding(horizontal = 16.dp)
                        )
                    }
                }
        }
    }
}

@Composable
fun ResponseList(
    context: Context,
    message: String?,
    mood: String?,
    modifier: Modifier = Modifier,
    conversationViewModel: ConversationViewModel = hiltViewModel()) {

    val state = rememberLazyListState()

    // Starts true so the loading branch shows before any result arrives. The finally block sets it
    // to false whether the call succeeds or throws.
    val isLoading = remember {
        mutableStateOf(true)
    }

    val isError  = remember {
        mutableStateOf(false)
    }

    // Keyed on Unit, so the call runs once when ResponseList enters composition, not on each
    // recomposition. A null message or mood makes !! throw, and the catch turns that into the
    // error state like any other exception from sendMessage.
    LaunchedEffect(Unit) {
        try {
            conversationViewModel.sendMessage(message!!, mood!!)
        } catch (e: Exception) {
            // Log the exception or handle it appropriately
            Log.e("API_CALL", e.toString())
            isError.value = true
        } finally {
            isLoading.value = false
        }
    }

    val currentConversationId = conversationViewModel.currentConversationState.collectAsState()
    val allMessages = conversationViewModel.messagesState.collectAsState()
    // A current id with no entry in the map gives an empty list, so nothing is parsed.
    val conversation = allMessages.value[currentConversationId.value] ?: listOf()

    var list = listOf<String>()
    var query = ""
    if (conversation.isNotEmpty()) {
        try {
            // Only the first entry of the current conversation is read. trimIndent strips common
            // leading indentation, then splitting on "N. " markers turns "1. Hey 2. Hi there" into
            // "", "Hey " and "Hi there". The blank filter drops the empty leading piece. An "N. "
            // inside a reply's own text splits it too.
            val replies = conversation[0].answer.trimIndent()
            list = replies.split(Regex("\\d+\\. "))
                .filter { it.isNotBlank() }
            // question to compare to
            query = conversation[0].question
        } catch (e : Exception) {
            // A failure here leaves list empty and query "", so the screen falls through to the
            // loading or "No responses." branch.
            Log.e("Response", "${conversation[0].answer}")
            Log.e("Reply", e.toString())
        }
    }

    Box(modifier = modifier)  {

        // Branch order decides what shows. An error wins over everything, and replies show only
        // once loading is false, so replies parsed from an earlier answer stay behind the
        // animation until the call finishes.
        when {
            isError.value -> LogoWithText(R.drawable.ic_launcher, "Something went wrong...")

            list.isNotEmpty() && !isLoading.value-> {
                LazyColumn(modifier = Modifier
                    .testTag("ConversationTestTag")
                    .fillMaxSize(),
                    state = state,
                    contentPadding = WindowInsets.statusBars
                        .add(WindowInsets(top = 10.dp)).asPaddingValues(),
                )
                {
                    // One extra slot for the question: index 0 shows query, and index k shows
                    // list[k - 1]. With three replies, indexes run 0 to 3, and index 3 (equal to
                    // list.size) is flagged as the last.
                    items(list.size + 1) { index ->
                        Box(
                            modifier = Modifier.padding(bottom = if (index == 0) 4.dp else 0.dp)
                        ) {
                            Column {
                                if (index > 0) {
                                    // response list
                                    ReplyCard(context, list[index - 1], false, index == list.size)
                                } else {
                                    // question
                                    ReplyCard(context, query, true)
                                }
                            }
                        }
                    }
                }
            }

            // still loading: show a loading animation
            isLoading.value -> {
                // Centres the loading animation in the full area both ways.
                Column(modifier =  Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    RippleLoadingAnimation()
                }
            }

            // no result and not loading
            else -> LogoWithText(R.drawable.ic_launcher, "No responses.")
        }

    }
}

/**
 * White semibold title with 8dp of space before it and 12dp after, in one vertically centred row.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun ResponseTitle() {
    Box {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                "Xpresso AI: Chat & reply coach",
                fontSize = 16.5.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold,
                color = Color.White,
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}

/**
 * White back-arrow icon at 26dp.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun ResponseBackIcon() {
    Icon(
        imageVector = Icons.Filled.ArrowBackIosNew,
        contentDescription = "backIcon",
        tint = Color.White,
        modifier = Modifier.size(26.dp),
    )
}
