/*
 * The app's R8-outlined lowered-Compose helpers (see ComposeOutlines) under the name these callers
 * use.
 */
package unnamed;

public final class ResourceGroups {
    private ResourceGroups() {
    }

    public static String stringInGroup(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer lookupComposer, boolean isNode) {
        return ComposeOutlines.groupedStringResource(composer, key, id, lookupComposer, isNode);
    }
}
