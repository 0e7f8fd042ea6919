/*
 * Outlined hash step of the generated hashCode of the app's data classes: an int field's step,
 * (acc + v) * m (EpisodeDetailUiState's season and number), the step HashHelpers.hashInt makes.
 */
package unnamed;

public final class IntHashing {
    private IntHashing() {
    }

    public static int mix(int v, int acc, int m) {
        return HashHelpers.hashInt(v, acc, m);
    }
}
