/*
 * Supplies two callbacks for a DataStore described by DataStoreSpec, chosen by kind: a corruption
 * handler and a factory for the store's startup migrations.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;

public final class DataStoreInitializer implements ActionCallback3 {
    public final byte kind;
    public final DataStoreSpec store;

    public DataStoreInitializer(DataStoreSpec store, byte kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override // unnamed.ActionCallback3
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                CorruptionException exception = (CorruptionException) input;
                exception.getClass();
                DataStoreSpec dataStoreSpec = this.store;
                // Logs the store name and the current process id together with the exception, then
                // returns Outcome2(true) as the handler's result.
                Log.w(Reflection.getOrCreateKotlinClass(DataStoreSpec.class).getSimpleName(), "CorruptionException in " + dataStoreSpec.name + " DataStore running in process " + android.os.Process.myPid(), exception);
                return new Outcome2(true);
            default:
                Context context = (Context) input;
                context.getClass();
                String name = this.store.name;
                // Builds a single-element migration list: a preferences checker given the context,
                // the store name, the migration keys, a worker built over MigrationCheckKeys that
                // decides whether to run, and the migration task itself.
                LinkedHashSet checkKeys = MigrationCheckKeys.keys;
                checkKeys.getClass();
                SuspendWorker shouldRun = new SuspendWorker(checkKeys, null, (byte) 26);
                SuspendTask migrate = new SuspendTask(3, null, (byte) 5);
                return AppUtils.singletonListOf(new PreferencesHasKeysChecker(context, name, MigrationKeys.keys, shouldRun, migrate));
        }
    }
}
