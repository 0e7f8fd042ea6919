/*
 * Header list stored as one flat array of alternating names and values, so pair i sits at indexes
 * 2i and 2i+1, and size() is length/2. Lookups by name ignore case: get returns the last matching
 * value, values collects every match in order, and toMultimap groups all values under lower-cased
 * names. equals and hashCode cover the whole array, so the same headers in another order compare
 * unequal. toString masks values whose names Redaction flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

public final class HttpHeaders implements Iterable, HeaderView {
    /**
     * Shared instance holding zero headers.
     */
    public static final HttpHeaders EMPTY = new HttpHeaders(new String[0]);
    public final String[] namesAndValues;

    public HttpHeaders(String[] namesAndValues) {
        namesAndValues.getClass();
        this.namesAndValues = namesAndValues;
    }

    /**
     * Walks the name slots from the last pair backwards in steps of 2 and returns the value after
     * the first match, so the latest header wins. For example, [a, 1, A, 2] with name "a" returns
     * "2". Null is returned when nothing matches.
     */
    public final String get(String name) {
        String[] strArr = this.namesAndValues;
        strArr.getClass();
        int i = strArr.length - 2;
        int iProgressionLast = Progressions.progressionLast(i, 0, -2);
        // With an empty array, i is -2 and the bound is 0, so the loop is skipped and null is
        // returned.
        if (iProgressionLast <= i) {
            // Search from the last header backwards so the latest value wins
            for (; !name.equalsIgnoreCase(strArr[i]); i -= 2) {
                if (i == iProgressionLast) {
                    return null;
                }
            }
            // Step from the name slot to its paired value slot.
            i++;
            return strArr[i];
        }
        return null;
    }

    public final TreeMap toMultimap() {
        // Keys compare case-insensitively and are also lower-cased with Locale.US. "Accept" and
        // "ACCEPT" therefore share one list, stored under "accept", with values in header order.
        TreeMap treeMap = new TreeMap(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));

        int size2 = size();
        for (int i = 0; i < size2; i++) {
            String name = HeaderAccess.nameAt(this, i);
            Locale locale = Locale.US;
            locale.getClass();
            String lowerCase = name.toLowerCase(locale);
            lowerCase.getClass();
            List list = (List) treeMap.get(lowerCase);
            if (list == null) {
                list = new ArrayList(2);
                treeMap.put(lowerCase, list);
            }
            list.add(HeaderAccess.valueAt(this, i));
        }
        return treeMap;
    }

    /**
     * Returns an unmodifiable list of every value whose name matches, ignoring case, in header
     * order, or EmptyList when nothing matches. The list is allocated only on the first match.
     */
    public final List values(String name) {
        name.getClass();
        List list = null;
        int size2 = size();
        List list2 = null;
        for (int i = 0; i < size2; i++) {
            if (name.equalsIgnoreCase(HeaderAccess.nameAt(this, i))) {
                if (list2 == null) {
                    list2 = new ArrayList(2);
                }
                list2.add(HeaderAccess.valueAt(this, i));
            }
        }
        if (list2 != null) {
            list = Collections.unmodifiableList(list2);
            list.getClass();
        }
        return list != null ? list : EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Name case and order both matter, so [A, 1, B, 2] differs from [B, 2, A, 1] and from [a,
        // 1, B, 2].
        if ((obj instanceof HttpHeaders) && Arrays.equals(this.namesAndValues, ((HttpHeaders) obj).namesAndValues)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        // Builds a Pair2 array of every pair up front, and the iterator walks that array.
        int size = size();
        Pair2[] kPairArr = new Pair2[size];
        for (int i = 0; i < size; i++) {
            String name = HeaderAccess.nameAt(this, i);

            String value = HeaderAccess.valueAt(this, i);

            kPairArr[i] = new Pair2(name, value);
        }
        return new ArrayIterator(kPairArr);
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int size2 = size();
        for (int i = 0; i < size2; i++) {
            String name = HeaderAccess.nameAt(this, i);

            String value = HeaderAccess.valueAt(this, i);

            sb.append(name);
            sb.append(": ");
            // Values of headers that Redaction.isSensitive flags are printed masked; names are
            // always printed in full.
            if (Redaction.isSensitive(name)) value = "██";
            sb.append(value);
            sb.append("\n");
        }
        return sb.toString();
    }
}
