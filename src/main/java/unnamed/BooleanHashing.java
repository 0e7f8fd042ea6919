/*
 * Outlined hash step of the generated hashCode of the app's data classes: a boolean field's step,
 * (acc + Boolean.hashCode(v)) * m (EpisodeDetailUiState's flags).
 */
package unnamed;

public final class BooleanHashing {
    private BooleanHashing() {
    }

    public static int mix(int acc, int m, boolean v) {
        return (acc + Boolean.hashCode(v)) * m;
    }
}
