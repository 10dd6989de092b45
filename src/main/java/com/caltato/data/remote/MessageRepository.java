/*
 * Contract for adding and removing messages and for a raw Flow of the messages of the conversation
 * picked by convoId.
 */
package com.caltato.data.remote;

import com.caltato.models.MessageModel;

import kotlinx.coroutines.flow.Flow;

public interface MessageRepository {
    MessageModel createMessage(MessageModel message);

    void deleteMessage();

    Flow fetchMessages(String convoId);
}
