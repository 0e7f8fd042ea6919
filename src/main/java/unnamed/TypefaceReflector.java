/*
 * Builds a Typeface from a single font family by calling the non-public
 * Typeface.createFromFamiliesWithDefault through reflection, using the fontFamilyClass and
 * createMethod supplied by the loader base class.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceReflector extends TypefaceFamilyLoader {
    @Override
    public final Typeface createFromFamilies(Object family) {
        try {
            // The target method takes an array of families, so a one-element array of the runtime
            // family class is built; "sans-serif" is the fallback name and the two -1 values fill
            // its int parameters.
            Object families = Array.newInstance((Class<?>) this.fontFamilyClass, 1);
            Array.set(families, 0, family);
            return (Typeface) this.createMethod.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers see a RuntimeException
            // wrapping the cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method obtainCreateMethod(Class cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance((Class<?>) cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        // setAccessible is required because the looked-up method is not public.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
