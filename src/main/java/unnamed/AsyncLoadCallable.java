/*
 * Wraps a synchronous font load as a Callable. call runs FontRequestLoader.getFontSync with the
 * stored key, context and items, and turns any Throwable into a FontLoadResult with code -3
 * instead of throwing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AsyncLoadCallable implements Callable {
    public final String key;
    public final Context context;
    public final ArrayList items;

    public AsyncLoadCallable(String str, Context context, ArrayList arrayList) {
        this.key = str;
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        try {
            return FontRequestLoader.getFontSync(this.key, this.context, this.items);
        } catch (Throwable ignored) {
            return new FontLoadResult(-3);
        }
    }
}
