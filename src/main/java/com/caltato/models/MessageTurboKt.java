/*
 * Turns one MessageTurbo into a Gson object holding its content and its role, with the role
 * written through getValue rather than the enum name.
 */
package com.caltato.models;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class MessageTurboKt {
   public static final JsonObject toJson(MessageTurbo message) {
      Intrinsics.checkNotNullParameter(message, "<this>");
      JsonObject json = new JsonObject();
      json.addProperty("content", message.getContent());
      json.addProperty("role", message.getRole().getValue());
      return json;
   }
}
