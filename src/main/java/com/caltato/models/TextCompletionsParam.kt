package com.caltato.models

/**
 * The parameters of one completions request; TextCompletionsParamKt.toJson turns them into its
 * body.
 */
data class TextCompletionsParam(
    val promptText: String = "",
    val temperature: Double = 0.9,
    val stream: Boolean = true,
    val model: GPTModel = GPTModel.gpt35Turbo,
    val messagesTurbo: List<MessageTurbo> = emptyList(),
) {
    /**
     * Derived from model, so it can never disagree with the chosen model.
     */
    val isChatCompletions: Boolean
        get() = model.isChatCompletion
}
