/*
 * A class the upsell gates (BrowseGateKt) load before their texts: its one list is read and dropped
 * there (R8 kept the class initialisation); no file fills it or reads an entry.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Placeholders {
    private Placeholders() {
    }

    public static final List items = Collections.emptyList();
}
