/*
 * kotlin's Unit as SettingsScreenContent returns it.
 */
package unnamed;

import kotlin.Unit;

public final class UnitMarker {
    private UnitMarker() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
