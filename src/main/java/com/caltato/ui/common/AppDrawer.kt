/*
 * Builds the navigation drawer: a header row, a "New Chat" entry and a scrolling list of past
 * conversations. AppDrawer collects the conversation list and the current conversation id from
 * ConversationViewModel and passes both down to HistoryConversations, which lays out one lazy slot
 * per stored conversation. Deleting or opening a conversation runs as a coroutine in AppDrawer's
 * remembered scope, so the drawer's composition never waits on that work. RecycleChatItem has two
 * overloads: the composable one draws a row, and the one that takes a Composer runs that row with
 * a composer and change flags supplied by its caller.
 */
package com.caltato.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.caltato.R
import com.caltato.models.ConversationModel
import com.caltato.ui.conversations.ConversationViewModel
import kotlinx.coroutines.launch

/**
 * Sun icon drawn at 26dp and tinted with the theme's primary colour; the drawer header's trailing
 * button shows it.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun AppDrawerSunIcon() {
    Icon(
        imageVector = Icons.Filled.WbSunny,
        contentDescription = "sunIcon",
        tint = MaterialTheme.colorScheme.primary,
        modifier = Modifier.size(26.dp),
    )
}

// The line under every history row's title.
internal const val DefaultMessage = "Reply suggestions"

/**
 * The first line of the message, so a row's subtitle stays on one line.
 */
internal fun getMessage(message: String): String = message.lineSequence().first()

/**
 * The drawer: its header with the theme's sun icon, new chat, and the stored conversations.
 */
@Composable
fun AppDrawer(
    onChatClicked: (String) -> Unit,
    onNewChatClicked: () -> Unit,
    onIconClicked: () -> Unit,
    conversationViewModel: ConversationViewModel,
) {
    // Tied to this composable, so coroutines launched from it are cancelled when the drawer leaves
    // composition.
    val scope = rememberCoroutineScope()
    // collectAsState recomposes on each emission, so the list and the selection highlight follow
    // the view model with no further wiring.
    val conversations by conversationViewModel.conversationsState.collectAsState()
    val currentConversation by conversationViewModel.currentConversationState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(vertical = 12.dp)) {
        DrawerHeader(onIconClicked)
        HorizontalDivider()
        // newConversation is called before onNewChatClicked, so the view model has already
        // switched conversations when the caller reacts. selected is fixed at false, so this entry
        // is never highlighted.
        NavigationDrawerItem(
            label = { Text("New Chat") },
            icon = { Icon(Icons.Filled.Add, contentDescription = null) },
            selected = false,
            onClick = {
                conversationViewModel.newConversation()
                onNewChatClicked()
            },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        )
        // Each callback builds a value with AppDrawerDeleteConversation or
        // AppDrawerOpenConversation and invokes it inside scope.launch, not inline in the click
        // handler.
        HistoryConversations(
            onChatClicked = onChatClicked,
            deleteConversation = { id ->
                scope.launch { AppDrawerDeleteConversation(conversationViewModel, id)() }
            },
            onConversation = { conversation ->
                scope.launch { AppDrawerOpenConversation(conversationViewModel, conversation)() }
            },
            currentConversationState = currentConversation,
            conversationState = conversations,
        )
    }
}

@Composable
private fun DrawerHeader(onIconClicked: () -> Unit) {
    // The whole row takes DrawerHeaderOnClick; onIconClicked goes only to the trailing IconButton.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = DrawerHeaderOnClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_launcher),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        // weight(1f) gives the title all width left after the 32dp image and the icon button,
        // which keeps the sun button at the row's end.
        Box(modifier = Modifier.weight(1f)) { AppBarTitle() }
        IconButton(onClick = onIconClicked) { AppDrawerSunIcon() }
    }
}

@Composable
private fun HistoryConversations(
    onChatClicked: (String) -> Unit,
    deleteConversation: (String) -> Unit,
    onConversation: (ConversationModel) -> Unit,
    currentConversationState: String,
    conversationState: List<ConversationModel>,
) {
    // A scope local to the list, handed to every row built below.
    val scope = rememberCoroutineScope()
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // One slot per conversation, by index. HistoryConversationItem receives the whole list and
        // the current id, and the call below passes the item scope, this index, the current
        // composer and 0 as change flags.
        items(conversationState.size) { index ->
            // The row's lambda is kept in compiled form, so it is handed the composer itself.
            HistoryConversationItem(
                conversationState, currentConversationState, onChatClicked, scope,
                onConversation, deleteConversation
            )(this, index, currentComposer, 0)
        }
    }
}

/**
 * One history row: the conversation's title over its subtitle, marked when it is the current one,
 * with a delete control.
 */
@Composable
fun RecycleChatItem(
    text: String,
    message: String,
    isSelected: Boolean,
    onChatClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    // Modifier order matters here. The outer 12dp horizontal padding insets the rounded highlight
    // from the drawer edge. Placing selectable after background makes the tappable area match that
    // highlight. The last start padding keeps the chat icon off the rounded corner. When
    // isSelected is true the shape fills with secondaryContainer; otherwise it stays transparent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 2.dp)
            .background(
                if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent,
                RoundedCornerShape(12.dp)
            )
            .selectable(selected = isSelected, onClick = onChatClicked)
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.ChatBubbleOutline, contentDescription = null, modifier = Modifier.size(20.dp))
        // weight(1f) lets the two lines fill the space between the icon and the delete button. The
        // title is cut to one line with an ellipsis; the subtitle is cut to one line without one.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold)
            Text(message, maxLines = 1, fontSize = 12.sp)
        }
        // The IconButton handles its own tap, so pressing delete calls onDeleteClicked and not the
        // row's onChatClicked.
        IconButton(onClick = onDeleteClicked) {
            Icon(Icons.Filled.Delete, contentDescription = "Delete conversation")
        }
    }
}

/**
 * RecycleChatItem as HistoryConversationItem calls it, in compiled form with the composer and the
 * change flags.
 */
internal fun RecycleChatItem(
    text: String,
    message: String,
    isSelected: Boolean,
    onChatClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") default: Int,
) {
    // Wraps the composable overload in a lambda so it can be run with the composer given by the
    // caller.
    val row: @Composable () -> Unit = {
        RecycleChatItem(text, message, isSelected, onChatClicked, onDeleteClicked)
    }
    // The lambda is cast to a function of (Composer, Int) and called directly with the given
    // composer and changed flags.
    @Suppress("UNCHECKED_CAST")
    (row as (Composer, Int) -> Unit)(composer, changed)
}
