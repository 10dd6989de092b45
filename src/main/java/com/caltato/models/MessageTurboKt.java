package com.caltato.models;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class MessageTurboKt {
   /**
    * Builds one chat message object with "content" and the role's lowercase string, for example
    * {"content":"hi","role":"user"}.
    */
   public static final JsonObject toJson(MessageTurbo $this$toJson) {
      Intrinsics.checkNotNullParameter($this$toJson, "<this>");
      JsonObject json = new JsonObject();
      json.addProperty("content", $this$toJson.getContent());
      json.addProperty("role", $this$toJson.getRole().getValue());
      return json;
   }
}
