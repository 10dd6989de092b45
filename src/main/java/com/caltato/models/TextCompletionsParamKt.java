package com.caltato.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TextCompletionsParamKt {
   /**
    * Builds the request body; chat mode sends a "messages" array, otherwise a single "prompt"
    * string, never both.
    */
   public static final JsonObject toJson(TextCompletionsParam $this$toJson) {
      Intrinsics.checkNotNullParameter($this$toJson, "<this>");
      JsonObject json = new JsonObject();
      json.addProperty("temperature", $this$toJson.getTemperature());
      json.addProperty("stream", $this$toJson.getStream());
      json.addProperty("model", $this$toJson.getModel().getModel());
      if (!$this$toJson.isChatCompletions()) {
         json.addProperty("prompt", $this$toJson.getPromptText());
      } else {
         JsonArray messages = new JsonArray();
         // Message order is kept, since the list is walked front to back; an empty list yields
         // "messages":[].
         Iterator<MessageTurbo> iterator = $this$toJson.getMessagesTurbo().iterator();

         while(iterator.hasNext()) {
            MessageTurbo it = iterator.next();
            messages.add(MessageTurboKt.toJson(it));
         }

         json.add("messages", messages);
      }

      // The responseFormat object is not added to json, so the returned body carries no response
      // format field.
      JsonObject responseFormat = new JsonObject();
      responseFormat.addProperty("type", "json_object");
      return json;
   }
}
