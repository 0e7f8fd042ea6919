/*
 * Classifies an observer class by reflection as kind 1 or kind 2 and caches the answer per class
 * in adapterCache. Kind 2 means callbackCache holds a list of adapter constructors for the class.
 * That list is either its own "_LifecycleAdapter" companion or the lists merged from its
 * q93-assignable superclass and interfaces. Kind 1 applies when there is no canonical name, when
 * the class has annotated methods, when any q93 ancestor is kind 1, or when there are no such
 * ancestors. Recursion into ancestors depends on every kind 2 class already having its list
 * stored, which this method does before it caches a 2.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleObserverInspector {
    /**
     * Maps each Class to its Integer kind, while callbackCache maps each kind 2 Class to its list
     * of constructors.
     */
    public static final HashMap adapterCache = new HashMap();
    public static final HashMap callbackCache = new HashMap();

    public static Object invokeAdapterConstructor(Constructor adapterConstructor, Object observer) {
        try {
            return adapterConstructor.newInstance(observer);
        } catch (IllegalAccessException e) {
            // Reflection failures are rethrown unchecked, with the cause kept.
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static int getObserverKind(Class klass) {
        int result;
        Integer cachedResult = (Integer) adapterCache.get(klass);
        if (cachedResult != null) {
            return cachedResult.intValue();
        }

        String canonicalName = klass.getCanonicalName();
        // Anonymous and local classes have no canonical name, so they are classified as kind 1 at
        // once.
        if (canonicalName == null) {
            result = 1;
            adapterCache.put(klass, Integer.valueOf(result));
            return result;
        }

        Constructor adapterCtor;
        try {
            Package pkg = klass.getPackage();
            String fullName = klass.getCanonicalName();

            String pkgName = (pkg != null) ? pkg.getName() : "";
            if (pkgName == null) throw null;

            String adjustedName = fullName;
            if (pkgName.length() != 0) {
                if (fullName == null) throw null;
                // Strips the package and its dot. For example, a.b.Outer.Inner becomes Outer.Inner
                // and then Outer_Inner_LifecycleAdapter, which is looked up as
                // a.b.Outer_Inner_LifecycleAdapter.
                adjustedName = fullName.substring(pkgName.length() + 1);
            }

            if (adjustedName == null) throw null;

            String dotToUnderscore = StringMatcher.replace(adjustedName, ".", "_", false);
            String adapterName = dotToUnderscore + "_LifecycleAdapter";

            String targetClassName;
            if (pkgName.length() != 0) {
                String concat = pkgName + "." + adapterName;
                targetClassName = concat;
            } else {
                targetClassName = adapterName;
            }

            // A missing adapter class falls through to the annotation check, but an adapter
            // lacking a constructor that takes klass fails with a RuntimeException.
            Class adapterClass = Class.forName(targetClassName);
            adapterCtor = adapterClass.getDeclaredConstructor(klass);
            boolean isAccessible = adapterCtor.isAccessible();
            if (!isAccessible) {
                // Needed so that a non-public adapter constructor can still be invoked.
                adapterCtor.setAccessible(true);
            }
        } catch (ClassNotFoundException e) {
            adapterCtor = null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }

        if (adapterCtor != null) {
            callbackCache.put(klass, AppUtils.singletonListOf(adapterCtor));
            result = 2;
        } else {
            ReflectionCache inspector = ReflectionCache.instance;
            HashMap flagCache = inspector.hasAnnotationCache;
            Boolean cachedFlag = (Boolean) flagCache.get(klass);
            boolean hasAnnotated;
            if (cachedFlag == null) {
                Method[] methods;
                try {
                    Method[] methodsArray = klass.getDeclaredMethods();
                    methods = methodsArray;
                } catch (NoClassDefFoundError e) {
                    // getDeclaredMethods fails as a whole if any signature references an
                    // unavailable class, so the error is rethrown with guidance.
                    throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                }
                int count = methods.length;
                hasAnnotated = false;

                int index = 0;
                while (index < count) {
                    Method method = methods[index];
                    LifecycleEventAnnotation annotation = (LifecycleEventAnnotation) method.getAnnotation(LifecycleEventAnnotation.class);
                    if (annotation != null) {
                        // The scan stops at the first annotated method, but cacheMethods receives
                        // the full method array.
                        inspector.cacheMethods(klass, methods);
                        hasAnnotated = true;
                        break;
                    }
                    index++;
                }

                if (!hasAnnotated) {
                    // Only a negative answer is stored here.
                    flagCache.put(klass, Boolean.FALSE);
                }
            } else {
                hasAnnotated = cachedFlag;
            }

            if (hasAnnotated) {
                result = 1;
            } else {
                List callbacks = null;
                Class superClass = klass.getSuperclass();
                // Only a superclass assignable to q93 is considered; it is classified recursively,
                // and a kind 1 superclass makes this class kind 1 too.
                if (superClass != null && q93.class.isAssignableFrom(superClass)) {
                    superClass.getClass();
                    int superKind = getObserverKind(superClass);
                    if (superKind == 1) {
                        result = 1;
                        adapterCache.put(klass, Integer.valueOf(result));
                        return result;
                    } else {
                        Object superCallbacks = callbackCache.get(superClass);
                        if (superCallbacks == null) throw null;
                        // The superclass list is copied so that appending interface constructors
                        // leaves the cached list unchanged.
                        callbacks = new ArrayList((Collection) superCallbacks);
                    }
                }

                Class[] interfaces = klass.getInterfaces();
                if (interfaces == null) throw null;
                int iface = 0;
                int interfacesLength = interfaces.length;

                while (iface < interfacesLength) {
                    Class ifaceClass = interfaces[iface];
                    if (ifaceClass != null && q93.class.isAssignableFrom(ifaceClass)) {
                        ifaceClass.getClass();
                        int ifaceKind = getObserverKind(ifaceClass);
                        if (ifaceKind == 1) {
                            result = 1;
                            adapterCache.put(klass, Integer.valueOf(result));
                            return result;
                        }

                        if (callbacks == null) {
                            callbacks = new ArrayList();
                        }

                        Object ifaceCallbacks = callbackCache.get(ifaceClass);
                        if (ifaceCallbacks == null) throw null;
                        // Interface constructors are appended after the superclass ones, in
                        // declaration order.
                        callbacks.addAll((Collection) ifaceCallbacks);
                    }

                    iface++;
                }

                if (callbacks != null) {
                    callbackCache.put(klass, callbacks);
                    result = 2;
                } else {
                    // No q93 ancestor contributed constructors.
                    result = 1;
                }
            }
        }

        adapterCache.put(klass, Integer.valueOf(result));
        return result;
    }
}
