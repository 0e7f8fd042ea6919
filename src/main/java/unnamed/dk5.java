/*
 * Looks up drawables by resource id, first from a per-Context cache of weakly held constant
 * states, then from the Context itself. On its first call c loads a test drawable to check that
 * vector drawables come from the platform class and throws if not. Found drawables of the
 * ColorStateListDrawable class get their state set again on API 29 and 30.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import com.tordavex.direct.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class dk5 {
    /**
     * Static slot for a shared instance; it is not set by the code in this class.
     */
    public static dk5 d;
    /**
     * One TypedValue is reused for every lookup and overwritten by each getValue call.
     */
    public TypedValue b;
    public boolean c;
    /**
     * Keyed weakly by Context, so a cache entry can be dropped once its Context is no longer
     * reachable.
     */
    public final WeakHashMap a = new WeakHashMap<>(0);

    static {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        new LinkedHashMap<>(0, 0.75F, true);
    }
    
    public final Drawable a(Context context, int resourceId) {
        if (b == null) {
            b = new TypedValue();
        }
        TypedValue value = b;
        context.getResources().getValue(resourceId, b, true);
        // The asset cookie fills the high 32 bits and the resource data the low bits. Example:
        // cookie 3 and data 5 give 3 * 2^32 + 5 = 12884901893.
        long cacheKey = (long) value.assetCookie << 32 | (long) value.data;
        
        synchronized (this) {
            mh3 cache = (mh3) a.get(context);
            if (cache != null) {
                WeakReference ref = (WeakReference) cache.a(cacheKey);
                if (ref != null) {
                    Drawable.ConstantState constantState = (Drawable.ConstantState) ref.get();
                    if (constantState != null) {
                        // Each hit builds a new Drawable from the cached constant state for this
                        // Context's resources.
                        return constantState.newDrawable(context.getResources());
                    }
                    // A reference whose constant state was collected is removed so the next lookup
                    // does not check it again.
                    cache.d(cacheKey);
                }
            }
        }
        // Returns null when there is no cache for the Context, no entry for the key, or the entry
        // was collected.
        return null;
    }

    public final synchronized Drawable b(Context context, int resourceId) {
        return c(context, resourceId);
    }

    public final Drawable c(Context context, int resourceId) {
        synchronized (this) {
            // The flag is set before the test lookup so the nested b call back into c skips this
            // check instead of recursing; the monitor is reentrant, so the nested locking works.
            if (!c) {
                c = true;
                Drawable testDrawable = b(context, R.drawable.abc_vector_test);
                if (testDrawable == null || !"android.graphics.drawable.VectorDrawable".equals(testDrawable.getClass().getName())) {
                    // The flag is cleared on failure, so the next call runs the check again and
                    // throws again.
                    c = false;
                    throw new IllegalStateException(
                        "This app has been built with an incorrect configuration. " +
                        "Please configure your build for VectorDrawableCompat."
                    );
                }
            }
            
            Drawable drawable = a(context, resourceId);
            if (drawable == null) {
                // A cache miss falls back to the Context's own drawable loading.
                drawable = context.getDrawable(resourceId);
            }
            
            if (drawable != null) {
                synchronized (this) {
                    
                }
            }
            
            if (drawable != null) {
                int[] CHECKED_STATE_SET = gc1.a;
                String className = drawable.getClass().getName();
                // On API 29 and 30 a ColorStateListDrawable needs its state set again before it resolves its color
                if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 31) {
                    if ("android.graphics.drawable.ColorStateListDrawable".equals(className)) {
                        int[] currentState = drawable.getState();
                        // Setting a different state first, then the original, forces a real state
                        // change even when the original is empty or unchanged.
                        if (currentState == null || currentState.length == 0) {
                            drawable.setState(CHECKED_STATE_SET);
                        } else {
                            int[] EMPTY_STATE_SET = gc1.b;
                            drawable.setState(EMPTY_STATE_SET);
                        }
                        drawable.setState(currentState);
                    }
                }
            }
            return drawable;
        }
    }
}
