package com.caltato.ui.conversations.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * App typography overriding only bodySmall and one other slot; every other slot keeps the
 * Material3 default.
 */
public final class TypeKt {
   private static final Typography Typography;

   public static final Typography getTypography() {
      return Typography;
   }

   private static final TextStyle getBodySmallSP() {
      // Body-small text: 13sp normal weight in the default family, colored with the shared GPT
      // text color.
      return new TextStyle(com.caltato.ui.theme.ColorKt.getColorTextGPT(), TextUnitKt.getSp(13), FontWeight.Companion.getNormal(), null, null, FontFamily.Companion.getDefault(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
   }

   static {
      // A 16sp style with 24sp line height and 0.5sp letter spacing; the color stays unspecified,
      // so it comes from the theme.
      TextStyle textStyle = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, null, FontFamily.Companion.getDefault(), null, TextUnitKt.getSp(0.5D), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16645977, null);
      // Only bodySmall and the tenth slot are set; null arguments, together with the trailing
      // mask, keep the defaults for the rest.
      Typography = new Typography(null, null, getBodySmallSP(), null, null, null, null, null, null, textStyle, null, null, null, null, null, 32251, null);
   }
}
