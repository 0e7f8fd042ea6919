/*
 * String helpers for '|'-joined pairs, newline appending, and rewriting 'src:' lines through a
 * channel map.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import java.util.Map;

public final class TextUtils2 {
   /**
    * Returns a Pair only when splitting at '|' gives exactly two parts; any other count gives
    * null.
    */
   public static Pair<String, String> parsePair(String value) {
      value.getClass();
      List parts = StringUtils.split((CharSequence)value, new char[]{'|'}, 2, 2);
      List pairParts;
      if (parts.size() == 2) {
         pairParts = parts;
      } else {
         pairParts = null;
      }

      if (pairParts != null) {
         Object first = pairParts.get(0);
         Object second = pairParts.get(1);
         return new Pair(first, second);
      } else {
         return null;
      }
   }

   /**
    * Puts a newline between base and data. A null argument throws at getClass.
    */
   public static String appendLine(String base, String data) {
      base.getClass();
      data.getClass();
      StringBuilder builder = new StringBuilder(base);
      builder.append("\n").append(data);
      return builder.toString();
   }

   /** A station edition's key: the station's and the edition's, joined by the '|' parsePair splits at. */
   public static String stationKey(String stationKey, String edition) {
      return stationKey + "|" + edition;
   }

   /**
    * A line without the 'src:' prefix comes back unchanged. Any other line must split at ':' into
    * three parts whose second part is a key in channelMap; that part is replaced by the mapped id,
    * so key k mapped to 7 turns src:k:rest into src:7:rest. If either check fails, the result is
    * null.
    */
   public static String remapSource(String line, Map channelMap) {
      line.getClass();
      if (!StringMatcher.startsWith((CharSequence)line, (CharSequence)"src:", false)) {
         return line;
      } else {
         List parts = StringUtils.split((CharSequence)line, new char[]{':'}, 3, 2);
         List sourceParts;
         if (parts.size() == 3) {
            sourceParts = parts;
         } else {
            sourceParts = null;
         }

         String channelId;
         if (sourceParts != null && (channelId = (String)channelMap.get(sourceParts.get(1))) != null) {
            Object rest = sourceParts.get(2);
            return "src:" + channelId + ":" + rest;
         } else {
            return null;
         }
      }
   }
}
