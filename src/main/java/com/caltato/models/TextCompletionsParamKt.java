/*
 * Builds the JSON request body from a TextCompletionsParam. Temperature, stream and the model name
 * are written on every call, followed by either a single prompt string or a messages array, chosen
 * by isChatCompletions.
 */
package com.caltato.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class TextCompletionsParamKt {
   public static final JsonObject toJson(TextCompletionsParam param) {
      Intrinsics.checkNotNullParameter(param, "<this>");
      JsonObject json = new JsonObject();
      json.addProperty("temperature", param.getTemperature());
      json.addProperty("stream", param.getStream());
      json.addProperty("model", param.getModel().getModel());
      // Exactly one of prompt or messages is written; an empty message list still produces an
      // empty messages array rather than no key.
      if (!param.isChatCompletions()) {
         json.addProperty("prompt", param.getPromptText());
      } else {
         JsonArray messages = new JsonArray();
         for (MessageTurbo message : param.getMessagesTurbo()) {
            messages.add(MessageTurboKt.toJson(message));
         }

         json.add("messages", messages);
      }

      return json;
   }
}
