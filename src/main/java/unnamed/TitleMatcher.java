package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class TitleMatcher {
    public static final Set stopWords = CollectionUtils.setOf(new String[]{"", "", "", "", "", "", "", "", "", "",
            "", "", ""});
    public static final kotlin.text.Regex wordSeparator = new kotlin.text.Regex("");
    /** The words a title's terms leave out (its stop words), as FightEventFactory names them. */
    public static final Set TERMS = stopWords;

    // True when the words of str2 appear as a consecutive run inside the longer str.
    public static boolean isPartialMatch(String str, String str2) {
        List listSplit = StringUtils.split(str2, new char[0], 0, 6);
        List listSplit2 = StringUtils.split(str, new char[0], 0, 6);
        if (listSplit.size() < listSplit2.size()) {
            if (listSplit.size() != 1) {
                ArrayList arrayListWindowed = ListUtils.windowed(listSplit2, listSplit.size(), 1, false);
                if (arrayListWindowed.isEmpty()) {
                    return false;
                }
                Iterator it = arrayListWindowed.iterator();
                while (it.hasNext()) {
                    if (Intrinsics.areEqual((List) it.next(), listSplit)) {
                        return true;
                    }
                }
                return false;
            }
            // A single word only counts when it has at least 5 characters.
            if (((String) listSplit.get(0)).length() < 5 || !listSplit2.contains(listSplit.get(0))) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static String normalizeTitle(String str) {
        String strToLowerCase = ((String) SearchNormalizer.fold(str).getSecond()).toLowerCase(Locale.ROOT);
        String str2 = strToLowerCase.replace('&', ' ');
        ArrayList arrayList = new ArrayList();
        for (Object obj : wordSeparator.split(str2, 0)) {
            String str3 = (String) obj;
            if (str3.length() > 0 && !stopWords.contains(str3)) {
                arrayList.add(obj);
            }
        }
        return ListUtils.joinToString(arrayList, " ", null, null, null, 62);
    }

    public static boolean containsMatch(String str, List list) {
        if (str.length() <= 0 || list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            if (str.equals(str2) || isPartialMatch(str2, str) || isPartialMatch(str, str2)) {
                return true;
            }
        }
        return false;
    }

    public static String normalizeLabel(String str) {
        String strToLowerCase = ((String) SearchNormalizer.fold(str).getSecond()).toLowerCase(Locale.ROOT);
        String str2 = strToLowerCase.replace('&', ' ');
        ArrayList arrayList = new ArrayList();
        for (Object obj : wordSeparator.split(str2, 0)) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        return ListUtils.joinToString(arrayList, " ", null, null, null, 62);
    }
}
