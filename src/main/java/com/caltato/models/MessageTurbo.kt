package com.caltato.models

/**
 * One message of a chat completions request.
 */
data class MessageTurbo(
    val content: String = "",
    val role: TurboRole = TurboRole.user,
)
