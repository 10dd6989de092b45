package com.caltato.models

import java.util.Date

/**
 * One question of a conversation with the answer that came back for it.
 */
data class MessageModel(
    val id: String = Date().time.toString(),
    val conversationId: String = "",
    val question: String = "",
    val answer: String = "",
    val createdAt: Long = Date().time,
)
