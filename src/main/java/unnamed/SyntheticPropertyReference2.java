/*
 * Property reference whose reflective use is unavailable: invoke always ends in an exception,
 * either one raised through throwIfUnsupported or the throw that follows it.
 */
package unnamed;

public final class SyntheticPropertyReference2 extends PropertyReferenceBase implements PropertyMember, SuspendFunction2 {
    public SyntheticPropertyReference2(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final GenericMember computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        throwIfUnsupported();
        throw null;
    }

    /**
     * Throws UnsupportedOperationException for synthetic Java properties; otherwise it follows
     * getReflected, delegating to that reference if it is another object and throwing
     * ReflectionNotFoundError when it is this one, which is what computeReflected returns.
     */
    public final void throwIfUnsupported() {
        if (syntheticJavaProperty) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        GenericMember reflected = getReflected();
        if (reflected != this) {
            ((SyntheticPropertyReference2) (PropertyMember) reflected).throwIfUnsupported();
        } else {
            throw new ReflectionNotFoundError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
    }
}
