/*
 * Holds the lazily looked-up SQLiteDatabase.getThreadSession method that MiscSupplier case 18
 * starts from (the lookup itself is MiscSupplier case 17, done once, on first read). This is the
 * static holder R8 made of androidx.sqlite's private getThreadSessionMethod lazy, which Java
 * cannot reach.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class SessionMethods {
    public static final Lazy sessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MiscSupplier((byte) 17));
}
