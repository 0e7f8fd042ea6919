/*
 * A reference to a synthetic Java property that cannot be used through reflection: invoke and get
 * never return a value.
 */
package unnamed;

public final class SyntheticPropertyReference extends aa5 implements Reflective, TaskSpec {
    public SyntheticPropertyReference(String name, String signature) {
        super(ArrayListSupplier.instance, SyntheticOwner.class, name, signature, 1);
    }

    @Override
    public final Object invoke(Object obj) {
        ensureReflection();
        throw null;
    }

    @Override
    public final GenericMember getReflected() {
        nh5.a.getClass();
        return this;
    }

    public final void ensureReflection() {
        // Rejected at once when z is set. Otherwise the member returned by i() is checked: getting
        // back this same object ends in an error saying no reflection implementation is present,
        // and any other member runs the same check.
        if (z) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        GenericMember reflected = i();
        if (reflected == this) {
            throw new sv0("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyReference) (TaskSpec) reflected).ensureReflection();
    }

    @Override
    public final Object get(Object memberId) {
        throw null;
    }
}
