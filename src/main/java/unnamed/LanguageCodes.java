/*
 * Normalizes language codes to one canonical form and compares them. normalizeCode trims and
 * lowercases the input, cuts it with StringUtils.truncateAt at '-' and then at '_', drops codes
 * listed in IGNORED_CODES, and maps the rest through ALIASES; isSameLanguage builds on it. Both
 * tables are filled once in the static block, before either method can run.
 */
package unnamed;

import kotlin.Pair;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class LanguageCodes {
   /**
    * Codes that normalizeCode turns into null even after cutting, so they never count as a
    * language.
    */
   public static final Set IGNORED_CODES;
   /**
    * Maps a cut code to the code returned in its place; a code with no entry is returned
    * unchanged.
    */
   public static final Map ALIASES;

   /**
    * Returns null for a null input, for an input that is empty after cutting, and for an ignored
    * code. Otherwise it returns the alias if there is one, else the cut code. The lookups use the
    * cut, lowercased form, so table keys must be in that form to match.
    */
   public static String normalizeCode(String code) {
      String trimmed;
      if (code != null) {
         trimmed = StringUtils.trim(code).toString();
         if (trimmed != null) {
            // Locale.ROOT keeps lowercasing the same whatever the device locale, so lookups do not
            // depend on user settings.
            String lower = trimmed.toLowerCase(Locale.ROOT);
            lower.getClass();
            // The calls are nested, so the '_' cut works on the output of the '-' cut.
            String base = StringUtils.truncateAt('_', StringUtils.truncateAt('-', lower));
            String candidate;
            if (base.length() > 0) {
               candidate = base;
            } else {
               candidate = null;
            }

            if (candidate != null) {
               if (!IGNORED_CODES.contains(candidate)) {
                  String alias = (String)ALIASES.get(candidate);
                  return alias != null ? alias : candidate;
               }
            }
         }
      }

      return null;
   }

   /**
    * Returns false whenever a normalizes to null, so two unknown or ignored codes are never
    * reported as the same, even when b equals a. Otherwise the normalized forms are compared, so
    * inputs that differ only in case match.
    */
   public static boolean isSameLanguage(String a, String b) {
      String normalized = normalizeCode(a);
      if (normalized == null) {
         return false;
      } else {
         return normalized.equals(normalizeCode(b));
      }
   }

   static {
      // The set is built through CollectionUtils.toSet from the listed codes.
      IGNORED_CODES = CollectionUtils.toSet((Object[])(new String[]{"", "", "", "", "", "", "", ""}));
      Pair pair0 = new Pair("", "");
      Pair pair1 = new Pair("", "");
      Pair pair2 = new Pair("", "");
      Pair pair3 = new Pair("", "");
      Pair pair4 = new Pair("", "");
      Pair pair5 = new Pair("", "");
      Pair pair6 = new Pair("", "");
      Pair pair7 = new Pair("", "");
      Pair pair8 = new Pair("", "");
      Pair pair9 = new Pair("", "");
      Pair pair10 = new Pair("", "");
      Pair pair11 = new Pair("", "");
      Pair pair12 = new Pair("", "");
      Pair pair13 = new Pair("", "nn");
      Pair pair14 = new Pair("", "");
      Pair pair15 = new Pair("", "");
      Pair pair16 = new Pair("", "");
      Pair pair17 = new Pair("", "");
      Pair pair18 = new Pair("", "");
      Pair pair19 = new Pair("", "");
      Pair pair20 = new Pair("", "");
      Pair pair21 = new Pair("", "");
      Pair pair22 = new Pair("", "");
      Pair pair23 = new Pair("", "");
      Pair pair24 = new Pair("", "");
      Pair pair25 = new Pair("", "");
      Pair pair26 = new Pair("", "");
      Pair pair27 = new Pair("", "");
      Pair pair28 = new Pair("", "");
      Pair pair29 = new Pair("", "");
      Pair pair30 = new Pair("", "");
      Pair pair31 = new Pair("", "");
      Pair pair32 = new Pair("", "");
      Pair pair33 = new Pair("", "");
      Pair pair34 = new Pair("", "");
      Pair pair35 = new Pair("", "");
      Pair pair36 = new Pair("", "");
      Pair pair37 = new Pair("", "");
      Pair pair38 = new Pair("per", "");
      Pair pair39 = new Pair("", "");
      Pair pair40 = new Pair("", "");
      Pair pair41 = new Pair("", "");
      Pair pair42 = new Pair("", "");
      Pair pair43 = new Pair("", "");
      Pair pair44 = new Pair("", "");
      Pair pair45 = new Pair("", "");
      Pair pair46 = new Pair("", "");
      Pair pair47 = new Pair("", "");
      Pair pair48 = new Pair("", "");
      Pair pair49 = new Pair("", "");
      Pair pair50 = new Pair("", "");
      Pair pair51 = new Pair("", "");
      Pair pair52 = new Pair("", "");
      Pair pair53 = new Pair("", "");
      Pair pair54 = new Pair("", "");
      Pair pair55 = new Pair("", "");
      Pair pair56 = new Pair("", "");
      Pair pair57 = new Pair("may", "");
      Pair pair58 = new Pair("", "");
      Pair pair59 = new Pair("", "");
      Pair pair60 = new Pair("", "");
      Pair pair61 = new Pair("", "");
      Pair pair62 = new Pair("", "");
      Pair pair63 = new Pair("", "");
      Pair pair64 = new Pair("", "");
      Pair pair65 = new Pair("", "");
      Pair pair66 = new Pair("", "");
      Pair pair67 = new Pair("", "");
      Pair pair68 = new Pair("", "");
      Pair pair69 = new Pair("", "");
      Pair pair70 = new Pair("", "");
      Pair pair71 = new Pair("mac", "");
      Pair pair72 = new Pair("", "");
      Pair pair73 = new Pair("", "");
      Pair pair74 = new Pair("", "");
      Pair pair75 = new Pair("", "");
      Pair pair76 = new Pair("", "");
      Pair pair77 = new Pair("", "");
      Pair pair78 = new Pair("", "");
      Pair pair79 = new Pair("", "");
      Pair pair80 = new Pair("", "");
      // Pairs are read as key and value, in this array order; ALIASES does not change after this
      // point.
      ALIASES = CapacityUtils.toMap(new Pair[]{pair0, pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, pair17, pair18, pair19, pair20, pair21, pair22, pair23, pair24, pair25, pair26, pair27, pair28, pair29, pair30, pair31, pair32, pair33, pair34, pair35, pair36, pair37, pair38, pair39, pair40, pair41, pair42, pair43, pair44, pair45, pair46, pair47, pair48, pair49, pair50, pair51, pair52, pair53, pair54, pair55, pair56, pair57, pair58, pair59, pair60, pair61, pair62, pair63, pair64, pair65, pair66, pair67, pair68, pair69, pair70, pair71, pair72, pair73, pair74, pair75, pair76, pair77, pair78, pair79, pair80});
   }
}
