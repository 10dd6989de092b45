/*
 * Contract exposing streamed text completions as a raw Flow built from one TextCompletionsParam.
 */
package com.caltato.data.remote;

import com.caltato.models.TextCompletionsParam;

import kotlinx.coroutines.flow.Flow;

public interface OpenAIRepository {
    Flow textCompletionsWithStream(TextCompletionsParam textCompletionsParam);
}
