/*
 * Keeps one process-wide document path in a static field behind a singleton. setDocPath throws on
 * null and the field starts non-null, so getDocPath never returns null.
 */
package com.caltato.helpers;

import kotlin.jvm.internal.Intrinsics;

public final class DataHolder {
   public static final DataHolder INSTANCE = new DataHolder();
   private static String docPath = "";
   public static final int $stable;

   private DataHolder() {
   }

   public final String getDocPath() {
      return docPath;
   }

   public final void setDocPath(String docPath) {
      Intrinsics.checkNotNullParameter(docPath, "<set-?>");
      DataHolder.docPath = docPath;
   }

   static {
      $stable = 8;
   }
}
