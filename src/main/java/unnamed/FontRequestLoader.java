/*
 * Loads a typeface synchronously for a font request and keeps up to 16 results in an LRU cache
 * keyed by the request key. Failures return a status code instead of a typeface and are never
 * cached. The single-thread executor starts with no core threads and lets its worker time out
 * after 10 seconds idle; it, the lock and the request queue are not used by getFontSync.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestLoader {
    public static final LruCache fontCache = new LruCache(16);
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object fontLock;
    public static final RequestQueue requestQueue;

    static {
        FontThreadFactory threadFactory = new FontThreadFactory((byte) 0);
        LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, unit, deque, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        fontExecutor = executor;
        fontLock = new Object();
        requestQueue = new RequestQueue(0);
    }

    public static FontResult getFontSync(String requestKey, Context context, List fontRequest) {
        LruCache lruCache = FontRequestLoader.fontCache;
        // Every Trace.beginSection here is paired with an endSection in a finally block, so
        // sections close even when fetching throws.
        Trace.beginSection(TraceSections.sectionName("getFontSync"));
        try {
            Typeface cached = (Typeface) lruCache.get(requestKey);
            // A cache hit returns immediately without querying the provider.
            if (cached != null) {
                return new FontResult(cached);
            }
            CacheEntry result;
            try {
                result = FontQueryHelper.fetchFonts(context, fontRequest);
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown provider package gives status -1.
                return new FontResult(-1);
            }
            List fonts = (List) result.value;
            boolean failed = result.failed;
            // 0 = usable fonts, 1 = nothing returned, negative = error status
            int status;
            // Only the first font list is checked. A failed fetch gives -2, a null or empty list
            // gives 1, and the first non-zero result code decides the rest: a negative code
            // becomes -3 and a positive one is returned as is. For example, codes [0, 3] give 3,
            // codes [0, -5] give -3, and all zeros give 0.
            resolved: {
                negative: {
                    if (!failed) {
                        FontInfo[] infos = (FontInfo[]) fonts.get(0);
                        if (infos != null && infos.length != 0) {
                            for (FontInfo info : infos) {
                                status = info.resultCode;
                                if (status != 0) {
                                    if (status < 0) {
                                        break negative;
                                    }
                                    break resolved;
                                }
                            }
                            status = 0;
                            break resolved;
                        }
                        status = 1;
                        break resolved;
                    }
                    if (failed) {
                        status = -2;
                        break resolved;
                    }
                }
                status = -3;
            }
            if (status != 0) {
                return new FontResult(status);
            }
            Typeface typeface;
            // With several font lists on API 29 or later, all lists are combined with fallback;
            // otherwise only the first list is used.
            if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                TypefaceFactory factory = TypefaceHelper.impl;
                Trace.beginSection(TraceSections.sectionName("TypefaceCompat.createFromFontInfoWithFallback"));
                try {
                    typeface = TypefaceHelper.impl.createFromFontInfoWithFallback(context, fonts);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontInfo[] infos = (FontInfo[]) fonts.get(0);
                TypefaceFactory factory = TypefaceHelper.impl;
                Trace.beginSection(TraceSections.sectionName("TypefaceCompat.createFromFontInfo"));
                try {
                    typeface = TypefaceHelper.impl.createFromFontInfo(context, infos);
                } finally {
                    Trace.endSection();
                }
            }
            // A null typeface maps to -3 and leaves the cache unchanged.
            if (typeface != null) {
                lruCache.put(requestKey, typeface);
                return new FontResult(typeface);
            }
            return new FontResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
