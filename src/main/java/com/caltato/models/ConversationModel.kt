package com.caltato.models

import java.util.Date

/**
 * One stored conversation of the history; its title is the first message asked in it.
 */
data class ConversationModel(
    val id: String = Date().time.toString(),
    val title: String = "",
    val createdAt: Long = Date().time,
)
