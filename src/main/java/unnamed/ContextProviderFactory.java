/*
 * Acts as a factory bound to one Context. map opens a NoBackupDatabase from a configuration's name
 * and options, and get returns an object chosen by kind. Kind 0 asks MediaGuideUtils, kind 1
 * builds a new PlatformAdapter, and kind 2 wraps the context in a ContextHolder. Any other kind
 * returns the process-wide TimeoutManager, creating it on first use.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ContextProviderFactory implements ValueSupplier, ResponseMapper {
    public final byte kind;
    public final Context context;

    public ContextProviderFactory(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override
    public DatabaseHandle map(ConfigParams params) {
        String str = (String) params.name;
        DatabaseOptions options = (DatabaseOptions) params.options;
        // A null or empty name is reported, and null is returned instead of a database handle.
        if (str == null || str.length() == 0) {
            IllegalStateReporter.report("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        return new NoBackupDatabase(this.context, str, options, true, true);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case (byte) 0:
                return MediaGuideUtils.fromContext(this.context);
            case (byte) 1: {
                Object instance = PlatformAdapter.instance;
                new ProviderDefaults();
                new TaggedComponent((byte) 12);
                this.context.getApplicationContext();
                PlatformAdapter adapter = new PlatformAdapter((byte) 27);
                HashMap map = new HashMap<>();
                HashMap otherMap = new HashMap<>();
                map.clear();
                otherMap.clear();
                return adapter;
            }
            case (byte) 2:
                return new ContextHolder(this.context);
            default: {
                TimeoutPresets presets = TimeoutManager.presets;
                TimeoutManager manager;
                // Lazily creates the shared instance.
                synchronized (TimeoutManager.class) {
                    // Checking and assigning inside the class lock means only the first caller
                    // creates the instance. Contexts passed by later calls are ignored.
                    manager = TimeoutManager.instance;
                    if (manager == null) {
                        // This value is Long.MIN_VALUE plus one, and every key except 0 maps to
                        // it.
                        Long unset = -9223372036854775807L;
                        // The manager keeps the application context rather than the given one, and
                        // a null context yields a null one.
                        Context appContext = this.context == null ? null : this.context.getApplicationContext();
                        HashMap<Integer, Long> map = new HashMap<>(8);
                        map.put(0, 1000000L);
                        map.put(2, unset);
                        map.put(3, unset);
                        map.put(4, unset);
                        map.put(5, unset);
                        map.put(10, unset);
                        map.put(9, unset);
                        map.put(7, unset);
                        manager = new TimeoutManager(appContext, map);
                        TimeoutManager.instance = manager;
                    }
                }
                return manager;
            }
        }
    }
}
