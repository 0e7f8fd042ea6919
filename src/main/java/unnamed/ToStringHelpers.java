/*
 * Outlined steps of the generated toString of the app's data classes: openWithInt starts the text
 * with the class prefix, the first String field, its follower's label, the int and the next label
 * (EpisodeDetailUiState: "...(showTitle=" title ", season=" season ", number=").
 */
package unnamed;

public final class ToStringHelpers {
    private ToStringHelpers() {
    }

    public static StringBuilder openWithInt(int value, String prefix, String first, String label, String nextLabel) {
        return new StringBuilder(prefix).append(first).append(label).append(value).append(nextLabel);
    }
}
