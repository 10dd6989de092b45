/*
 * Retrofit declarations that POST a Gson JsonObject to two completion endpoints and return the raw
 * body; @Streaming lets callers read that body as it arrives instead of having it fully buffered.
 */
package com.caltato.data.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

import com.google.gson.JsonObject;

public interface OpenAIApi {
    @Streaming
    @POST("v1/completions")
    Call<ResponseBody> textCompletionsWithStream(@Body JsonObject request);

    @Streaming
    @POST("v1/chat/completions")
    Call<ResponseBody> textCompletionsTurboWithStream(@Body JsonObject request);
}
