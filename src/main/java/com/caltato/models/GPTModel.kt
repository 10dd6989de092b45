package com.caltato.models

/**
 * The models the app can ask; model is the name the API knows, and only chat models take a
 * list of messages.
 */
enum class GPTModel(val model: String, val isChatCompletion: Boolean) {
    /**
     * isChatCompletion picks both the endpoint and the shape of streamed chunks.
     */
    gpt35Turbo("gpt-3.5-turbo", true),
    gpt35TurboInstruct("gpt-3.5-turbo-instruct", false),
}
