/*
 * Holds names, values, filter and flags together. The static initializer builds the Companion and
 * a DEFAULT instance whose names and flags are the same tf1.t object, whose values is of1.t and
 * whose filter is null.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public final class SettingsDefaults {

    public static final SettingsDefaultsCompanion Companion;

    public final Set names;

    public final Map values;

    public final SettingsFilter filter;

    public final Set flags;

    public static final SettingsDefaults DEFAULT;

    public SettingsDefaults(Set names, Map values, SettingsFilter filter, Set flags) {
        this.names = names;
        this.values = values;
        this.filter = filter;
        this.flags = flags;
    }

    static {
        EmptySet emptySet;
        SettingsDefaultsCompanion settingsDefaultsCompanion = new SettingsDefaultsCompanion();
        Companion = settingsDefaultsCompanion;
        DEFAULT = new SettingsDefaults(emptySet = EmptySet.INSTANCE, MapsKt.emptyMap(), null, emptySet);
    }
}
