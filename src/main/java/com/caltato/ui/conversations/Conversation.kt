/*
 * Lays out the chat screen: a message list that takes the leftover height, then a row of
 * suggestion chips, then a text input, all on BackGroundColor inside the app theme. MessageList
 * reads the current conversation id and a map from conversation id to messages out of
 * ConversationViewModel. It shows that conversation's messages with the newest at the bottom, or a
 * logo and tagline when there are none. SuggestionChip and LogoWithText are standalone pieces, and
 * LogoWithText also serves the empty and error states elsewhere in this package. The view model
 * comes from hiltViewModel, so MessageList and SuggestionRow get the same instance when they share
 * a ViewModelStoreOwner.
 */
package com.caltato.ui.conversations

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.caltato.R
import com.caltato.ui.conversations.components.MessageCard
import com.caltato.ui.conversations.components.TextInput
import com.caltato.ui.conversations.ui.theme.FloatAITheme
import com.caltato.ui.theme.BackGroundColor
import kotlinx.coroutines.launch

@Composable
fun Conversation(context: Context){
    // Typed text kept across recompositions; TextInput writes every change into it.
    var textValue by remember { mutableStateOf("") }
    FloatAITheme {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = BackGroundColor,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Main content layout
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f) gives the list all height left after SuggestionRow and TextInput,
                    // which keeps those two pinned at the bottom.
                    MessageList(context, modifier = Modifier
                        .weight(1f)
                        .padding(
                            horizontal = 16.dp,
                        ))
                    SuggestionRow()
                    TextInput(onValueChange = { newValue -> textValue = newValue })
                }
            }
        }
    }
}


/**
 * Preview of the chat screen; the preview's LocalContext stands in as the context argument.
 */
@Preview(showBackground = true)
@Composable
fun ConversationPreview() {
    FloatAITheme {
        Conversation(LocalContext.current)
    }
}

/**
 * Centres a 112dp logo above 18sp white centred text and fills all the space it is given.
 */
@Composable
fun LogoWithText(logoResId: Int, text: String) {
    Column (
        modifier = Modifier
            .fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painterResource(logoResId),
            contentDescription = null,
            modifier = Modifier.size(112.dp)
        )
        Spacer(modifier = Modifier.height(16.dp)) // Space between logo and text
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall.copy(color = Color.White)
        )
    }
}


/**
 * messagesMap is keyed by conversation id. An id with no entry gives an empty list, which shows
 * the logo placeholder instead of the list.
 */
@Composable
fun MessageList(context: Context, modifier: Modifier = Modifier, conversationViewModel: ConversationViewModel = hiltViewModel()) {
    val state= rememberLazyListState()
    val currentConversation by conversationViewModel.currentConversationState.collectAsState()
    val messagesMap by conversationViewModel.messagesState.collectAsState()
    val showFab by conversationViewModel.isFabExpanded().collectAsState()
    val messages = messagesMap[currentConversation] ?: emptyList()
    Box (
        modifier = modifier
    ){
        if (messages.isNotEmpty()) {
            // With reverseLayout, index 0 sits at the bottom and the list opens scrolled there.
            // The top content padding of status bar height plus 90dp lets the far end scroll clear
            // of the status bar.
            LazyColumn(
                modifier = Modifier
                    .testTag("ConversationTestTag")
                    .fillMaxSize(),
                state = state,
                contentPadding = WindowInsets.statusBars
                    .add(WindowInsets(top = 90.dp))
                    .asPaddingValues(),
                // Reverse scrolling by setting reverseLayout to true
                reverseLayout = true
            ) {
                // With the layout reversed, i == 0 is the bottom-most entry, so only it gets 10dp
                // of space below. Each message yields two MessageCards. The first passes true and
                // whether i is the last index; with 5 messages that is i == 4, the top entry on
                // screen. The second uses MessageCard's default arguments.
                items(messages.size){ i->
                    Box(modifier = Modifier.padding(bottom = if (i==0) 10.dp else 0.dp)) {
                        Column {
                            MessageCard(context,messages[i], true, i==messages.size-1)
                            MessageCard(context,messages[i])
                        }
                    }

                }

            }
        } else {
            // Shown while the current conversation has no messages.
            LogoWithText(R.drawable.ic_launcher, "\"Make every purchase a smart one with Buy Wise \u2013 your pocket's best friend! Analyse before spending.\"")
        }

    }

}



/**
 * Pressed state comes from this chip's own interaction source. While pressed, the background turns
 * a 70%-alpha dark grey, and the alpha modifier, placed after background and padding, fades only
 * the text. Because clickable comes after padding, only the area inside the padding reacts to
 * taps. The subtext parameter is not drawn.
 */
@Composable
fun SuggestionChip(text: String,subtext: String, onAction:() -> Unit) {
    // Define a mutable interaction source to track interaction states
    val interactionSource = remember { MutableInteractionSource() }
    // Observe the pressed state from the interaction source
    val isPressed by interactionSource.collectIsPressedAsState()

    // Background color that changes based on pressed state
    val backgroundColor = if (isPressed) Color.DarkGray.copy(alpha = 0.7f) else Color.Black
    Column(
        modifier = Modifier
            .background(backgroundColor, shape = RoundedCornerShape(20))
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null, // Disable the default ripple and use custom visual feedback
                onClick = onAction
            )
            .alpha(if (isPressed) 0.7f else 1f), // Apply alpha based on pressed state
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp
        )
    }
}
/**
 * Four fixed chips in one horizontally scrolling row, spaced 8dp apart.
 */
@Composable
fun SuggestionRow(conversationViewModel: ConversationViewModel = hiltViewModel()) {
    val coroutineScope = rememberCoroutineScope()

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item{
            SuggestionChip("I want to buy a new car","") {
                coroutineScope.launch {

                }
            }
        }
        item{
            SuggestionChip("A bigger house ","") {
                coroutineScope.launch {

                }
            }
        }
        item{
            SuggestionChip("An internation vacation","") {
                coroutineScope.launch {

                }
            }
        }
        item{
            SuggestionChip("A new phone","") {
                coroutineScope.launch {

                }
            }
        }
    }
}

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun ConversationEmptyContent() {
}
