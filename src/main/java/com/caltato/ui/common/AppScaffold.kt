package com.caltato.ui.common

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.caltato.ui.conversations.ConversationViewModel

/**
 * The screen with the history drawer beside it. The drawer reports an opened conversation with
 * its id, a new chat, and a tap on its sun icon.
 */
@Composable
fun AppScaffold(
    drawerState: DrawerState,
    onChatClicked: (String) -> Unit,
    onNewChatClicked: () -> Unit,
    onIconClicked: () -> Unit,
    conversationViewModel: ConversationViewModel = hiltViewModel(),
    content: @Composable () -> Unit,
) {
    // Swipes work only while the drawer is open. A closed drawer opens only through drawerState in
    // code.
    ModalNavigationDrawer(
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen,
        drawerContent = {
            ModalDrawerSheet {
                // The drawer gets the same view model instance as the screen, so its list matches
                // the screen's state.
                AppDrawer(onChatClicked, onNewChatClicked, onIconClicked, conversationViewModel)
            }
        },
        content = content,
    )
}
