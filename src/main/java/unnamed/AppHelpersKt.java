/*
 * The app's R8-outlined helpers kept under the name their callers use: createMutableState(value)
 * is Compose's mutableStateOf(value) with the default structural equality policy;
 * similarityScore(a, b) is the character similarity NameMatcher rates names by (Jaro-Winkler).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class AppHelpersKt {
    private AppHelpersKt() {
    }

    public static MutableState createMutableState(Object value) {
        return StateFactory.create(value);
    }

    /**
     * Jaro-Winkler similarity of two strings in 0..1 (1 = equal, 0 = no character in common):
     * characters match within half the longer length, half-transpositions are counted, and a
     * common prefix of up to 4 characters raises the score by 0.1 per character of the remaining
     * gap. So "sport"/"sports" scores 0.97, which is why NameMatcher.isSimilarName excludes
     * prefixes, and a one-letter slip in a 6-letter word ("movies"/"movise") scores 0.97.
     */
    public static double similarityScore(String a, String b) {
        if (a.equals(b)) {
            return 1.0;
        }
        int la = a.length();
        int lb = b.length();
        if (la == 0 || lb == 0) {
            return 0.0;
        }
        int window = Math.max(0, Math.max(la, lb) / 2 - 1);
        boolean[] usedA = new boolean[la];
        boolean[] usedB = new boolean[lb];
        int matches = 0;
        for (int i = 0; i < la; i++) {
            int end = Math.min(lb, i + window + 1);
            for (int j = Math.max(0, i - window); j < end; j++) {
                if (!usedB[j] && a.charAt(i) == b.charAt(j)) {
                    usedA[i] = true;
                    usedB[j] = true;
                    matches++;
                    break;
                }
            }
        }
        if (matches == 0) {
            return 0.0;
        }
        int halfTranspositions = 0;
        int k = 0;
        for (int i = 0; i < la; i++) {
            if (usedA[i]) {
                while (!usedB[k]) {
                    k++;
                }
                if (a.charAt(i) != b.charAt(k)) {
                    halfTranspositions++;
                }
                k++;
            }
        }
        double m = matches;
        double jaro = (m / la + m / lb + (m - halfTranspositions / 2.0) / m) / 3.0;
        int prefix = 0;
        while (prefix < Math.min(4, Math.min(la, lb)) && a.charAt(prefix) == b.charAt(prefix)) {
            prefix++;
        }
        return jaro + prefix * 0.1 * (1.0 - jaro);
    }
}
