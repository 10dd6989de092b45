/*
 * Holds six Compose colors as static longs. Each one is set once during class initialization, and
 * its getter returns it unchanged, so every call yields the same value.
 */
package com.caltato.ui.conversations.ui.theme;

/**
 * Dark-scheme (80) and light-scheme (40) palette colors kept as packed ARGB longs in Compose Color
 * form.
 */
public final class ColorKt {
   /**
    * Set by its own initializer, which runs before the static block below because Java runs static
    * initializers in textual order.
    */
   private static final long Purple80 = androidx.compose.ui.graphics.ColorKt.Color(0xFFD0BCFFL);
   private static final long PurpleGrey80;
   private static final long Pink80;
   private static final long Purple40;
   private static final long PurpleGrey40;
   private static final long Pink40;

   public static final long getPurple80() {
      return Purple80;
   }

   public static final long getPurpleGrey80() {
      return PurpleGrey80;
   }

   public static final long getPink80() {
      return Pink80;
   }

   public static final long getPurple40() {
      return Purple40;
   }

   public static final long getPurpleGrey40() {
      return PurpleGrey40;
   }

   public static final long getPink40() {
      return Pink40;
   }

   static {
      // The other five colors are assigned here. Class initialization finishes before any getter
      // can run, so no getter ever sees an unset zero value.
      PurpleGrey80 = androidx.compose.ui.graphics.ColorKt.Color(0xFFCCC2DCL);
      Pink80 = androidx.compose.ui.graphics.ColorKt.Color(0xFFEFB8C8L);
      Purple40 = androidx.compose.ui.graphics.ColorKt.Color(0xFF6650A4L);
      PurpleGrey40 = androidx.compose.ui.graphics.ColorKt.Color(0xFF625B71L);
      Pink40 = androidx.compose.ui.graphics.ColorKt.Color(0xFF7D5260L);
   }
}
