/*
 * Chat roles, each holding the lowercase string that getValue returns for hand-built JSON and that
 * SerializedName gives Gson when the enum is serialized directly.
 */
package com.caltato.models;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TurboRole {
   @SerializedName("system")
   system("system"),
   @SerializedName("assistant")
   assistant("assistant"),
   @SerializedName("user")
   user("user");

   /**
    * Built once from values(), so getEntries returns the same object on every call.
    */
   private static final EnumEntries<TurboRole> ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String value;

   private TurboRole(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   public static EnumEntries<TurboRole> getEntries() {
      return ENTRIES;
   }
}
