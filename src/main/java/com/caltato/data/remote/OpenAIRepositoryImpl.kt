/*
 * Turns a TextCompletionsParam into a JSON body and sends it to the chat or the plain completions
 * endpoint. It then reads the streamed reply line by line and emits each text piece. The flow is
 * cold: every collection makes a new blocking execute() call, and flowOn(Dispatchers.IO) runs that
 * call and the reads off the collector's dispatcher.
 */
package com.caltato.data.remote

import com.caltato.data.api.OpenAIApi
import com.caltato.models.TextCompletionsParam
import com.caltato.models.TextCompletionsParamKt
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException
import javax.inject.Inject

/**
 * Asks the OpenAI API for a streamed completion and gives the text pieces as they arrive.
 */
class OpenAIRepositoryImpl @Inject constructor(
    private val openAIApi: OpenAIApi,
) : OpenAIRepository {

    /**
     * Reads the server-sent events of the body, "data: {...}" lines up to "data: [DONE]", and
     * closes the body. A failed call throws.
     */
    override fun textCompletionsWithStream(textCompletionsParam: TextCompletionsParam): Flow<String> = flow {
        val body = TextCompletionsParamKt.toJson(textCompletionsParam)
        // The model picks the endpoint; for example, gpt35Turbo has isChatCompletion true and goes
        // to the turbo call, while gpt35TurboInstruct goes to the plain one.
        val response = if (textCompletionsParam.isChatCompletions) {
            openAIApi.textCompletionsTurboWithStream(body).execute()
        } else {
            openAIApi.textCompletionsWithStream(body).execute()
        }
        if (!response.isSuccessful) {
            // Closing the error body releases the connection before the exception leaves the flow.
            response.errorBody()?.close()
            throw IOException("OpenAI API answered ${response.code()}")
        }
        response.body()!!.use { responseBody ->
            val source = responseBody.source()
            while (true) {
                val line = source.readUtf8Line() ?: break
                // Blank separator lines and any other event fields are skipped; only data lines
                // carry content.
                if (!line.startsWith("data:")) continue
                val data = line.removePrefix("data:").trim()
                if (data == "[DONE]") break
                // A chat chunk such as {"choices":[{"delta":{"content":"Hi"}}]} yields "Hi", and a
                // plain chunk such as {"choices":[{"text":"Hi"}]} yields the same. A chunk with a
                // missing or empty choices array yields nothing.
                val choices = JsonParser.parseString(data).asJsonObject.getAsJsonArray("choices")
                if (choices == null || choices.isEmpty) continue
                val choice = choices[0].asJsonObject
                val piece = if (textCompletionsParam.isChatCompletions) {
                    choice.getAsJsonObject("delta")?.get("content")
                } else {
                    choice.get("text")
                }
                // A delta without content, or a null text, emits nothing, so the collector only
                // ever receives real pieces.
                if (piece != null && !piece.isJsonNull) emit(piece.asString)
            }
        }
    }.flowOn(Dispatchers.IO)
}
