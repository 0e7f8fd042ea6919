/*
 * Refers to a member by owner class, name and JVM-style descriptor, and resolves its generic
 * declaration. It does so by scanning the owner's declared methods for one whose rebuilt
 * descriptor matches exactly. getKotlinOwner picks a PackageOwner wrapper when javaOwner is set
 * and asks ReflectionRegistry otherwise, and getDeclaration uses that owner to reach the Java
 * class.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;

public abstract class ReflectiveMember implements GenericMember, Serializable, GenericDeclarationProvider {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String descriptor;
    public final boolean javaOwner;
    /**
     * Transient, so it is not written when the object is serialized.
     */
    public transient GenericMember delegate;

    public ReflectiveMember(Object receiver, Class owner, String name, String descriptor, boolean javaOwner) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
        this.javaOwner = javaOwner;
    }

    public final OwnerContainer getKotlinOwner() {
        if (javaOwner) {
            // getClass here only forces a NullPointerException if the factory is null.
            ReflectionRegistry.factory.getClass();
            return new PackageOwner(owner);
        }
        return ReflectionRegistry.classOf(owner);
    }

    public GenericMember unwrap() {
        ReflectionRegistry.factory.getClass();
        return this;
    }

    @Override
    public final GenericDeclaration getDeclaration() throws IOException {
        OwnerContainer kotlinOwner = getKotlinOwner();
        String descriptor = this.descriptor;
        // The method name is the descriptor text before '('; for example,
        // "get(I)Ljava/lang/Object;" gives "get".
        String name = StringHelpers.substringBefore('(', descriptor);
        if (name.equals("<init>")) {
            throw new UnsupportedOperationException("Generic Java constructors are not supported: " + kotlinOwner + "/" + descriptor);
        }
        Method[] declaredMethods = kotlinOwner.getJClass().getDeclaredMethods();
        declaredMethods.getClass();
        // Overloads share a name, so each same-named method has its descriptor rebuilt from its
        // parameter and return types and compared whole. The first exact match is returned, and
        // null is returned when nothing matches.
        for (Method java : declaredMethods) {
            if (Equality.areEqual(java.getName(), name)) {
                StringBuilder sb = new StringBuilder();
                sb.append(java.getName());
                sb.append("(");
                Class[] clsArr = java.getParameterTypes();
                clsArr.getClass();
                for (Class cls : clsArr) {
                    cls.getClass();
                    DescriptorWriter.appendDescriptor(sb, cls);
                }
                sb.append(")");
                Class cls2 = java.getReturnType();
                cls2.getClass();
                DescriptorWriter.appendDescriptor(sb, cls2);
                if (sb.toString().equals(descriptor)) {
                    return java;
                }
            }
        }
        return null;
    }
}
