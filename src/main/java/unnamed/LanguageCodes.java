package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class LanguageCodes {
   public static final Set IGNORED_CODES;
   public static final Map ALIASES;

   public static String normalizeCode(String code) {
      String trimmed;
      if (code != null) {
         trimmed = StringUtils.trim(code).toString();
         if (trimmed != null) {
            String lower = trimmed.toLowerCase(Locale.ROOT);
            lower.getClass();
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

   public static boolean isSameLanguage(String a, String b) {
      String normalized = normalizeCode(a);
      if (normalized == null) {
         return false;
      } else {
         return normalized.equals(normalizeCode(b));
      }
   }

   static {
      IGNORED_CODES = CollectionUtils.toSet((Object[])(new String[]{"", "", "", "", "", "", "", ""}));
      ValuePair pair0 = new ValuePair("", "");
      ValuePair pair1 = new ValuePair("", "");
      ValuePair pair2 = new ValuePair("", "");
      ValuePair pair3 = new ValuePair("", "");
      ValuePair pair4 = new ValuePair("", "");
      ValuePair pair5 = new ValuePair("", "");
      ValuePair pair6 = new ValuePair("", "");
      ValuePair pair7 = new ValuePair("", "");
      ValuePair pair8 = new ValuePair("", "");
      ValuePair pair9 = new ValuePair("", "");
      ValuePair pair10 = new ValuePair("", "");
      ValuePair pair11 = new ValuePair("", "");
      ValuePair pair12 = new ValuePair("", "");
      ValuePair pair13 = new ValuePair("", "nn");
      ValuePair pair14 = new ValuePair("", "");
      ValuePair pair15 = new ValuePair("", "");
      ValuePair pair16 = new ValuePair("", "");
      ValuePair pair17 = new ValuePair("", "");
      ValuePair pair18 = new ValuePair("", "");
      ValuePair pair19 = new ValuePair("", "");
      ValuePair pair20 = new ValuePair("", "");
      ValuePair pair21 = new ValuePair("", "");
      ValuePair pair22 = new ValuePair("", "");
      ValuePair pair23 = new ValuePair("", "");
      ValuePair pair24 = new ValuePair("", "");
      ValuePair pair25 = new ValuePair("", "");
      ValuePair pair26 = new ValuePair("", "");
      ValuePair pair27 = new ValuePair("", "");
      ValuePair pair28 = new ValuePair("", "");
      ValuePair pair29 = new ValuePair("", "");
      ValuePair pair30 = new ValuePair("", "");
      ValuePair pair31 = new ValuePair("", "");
      ValuePair pair32 = new ValuePair("", "");
      ValuePair pair33 = new ValuePair("", "");
      ValuePair pair34 = new ValuePair("", "");
      ValuePair pair35 = new ValuePair("", "");
      ValuePair pair36 = new ValuePair("", "");
      ValuePair pair37 = new ValuePair("", "");
      ValuePair pair38 = new ValuePair("per", "");
      ValuePair pair39 = new ValuePair("", "");
      ValuePair pair40 = new ValuePair("", "");
      ValuePair pair41 = new ValuePair("", "");
      ValuePair pair42 = new ValuePair("", "");
      ValuePair pair43 = new ValuePair("", "");
      ValuePair pair44 = new ValuePair("", "");
      ValuePair pair45 = new ValuePair("", "");
      ValuePair pair46 = new ValuePair("", "");
      ValuePair pair47 = new ValuePair("", "");
      ValuePair pair48 = new ValuePair("", "");
      ValuePair pair49 = new ValuePair("", "");
      ValuePair pair50 = new ValuePair("", "");
      ValuePair pair51 = new ValuePair("", "");
      ValuePair pair52 = new ValuePair("", "");
      ValuePair pair53 = new ValuePair("", "");
      ValuePair pair54 = new ValuePair("", "");
      ValuePair pair55 = new ValuePair("", "");
      ValuePair pair56 = new ValuePair("", "");
      ValuePair pair57 = new ValuePair("may", "");
      ValuePair pair58 = new ValuePair("", "");
      ValuePair pair59 = new ValuePair("", "");
      ValuePair pair60 = new ValuePair("", "");
      ValuePair pair61 = new ValuePair("", "");
      ValuePair pair62 = new ValuePair("", "");
      ValuePair pair63 = new ValuePair("", "");
      ValuePair pair64 = new ValuePair("", "");
      ValuePair pair65 = new ValuePair("", "");
      ValuePair pair66 = new ValuePair("", "");
      ValuePair pair67 = new ValuePair("", "");
      ValuePair pair68 = new ValuePair("", "");
      ValuePair pair69 = new ValuePair("", "");
      ValuePair pair70 = new ValuePair("", "");
      ValuePair pair71 = new ValuePair("mac", "");
      ValuePair pair72 = new ValuePair("", "");
      ValuePair pair73 = new ValuePair("", "");
      ValuePair pair74 = new ValuePair("", "");
      ValuePair pair75 = new ValuePair("", "");
      ValuePair pair76 = new ValuePair("", "");
      ValuePair pair77 = new ValuePair("", "");
      ValuePair pair78 = new ValuePair("", "");
      ValuePair pair79 = new ValuePair("", "");
      ValuePair pair80 = new ValuePair("", "");
      ALIASES = CapacityUtils.toMap(new ValuePair[]{pair0, pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, pair17, pair18, pair19, pair20, pair21, pair22, pair23, pair24, pair25, pair26, pair27, pair28, pair29, pair30, pair31, pair32, pair33, pair34, pair35, pair36, pair37, pair38, pair39, pair40, pair41, pair42, pair43, pair44, pair45, pair46, pair47, pair48, pair49, pair50, pair51, pair52, pair53, pair54, pair55, pair56, pair57, pair58, pair59, pair60, pair61, pair62, pair63, pair64, pair65, pair66, pair67, pair68, pair69, pair70, pair71, pair72, pair73, pair74, pair75, pair76, pair77, pair78, pair79, pair80});
   }
}
