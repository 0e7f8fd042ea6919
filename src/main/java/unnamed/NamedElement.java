/*
 * Coroutine context element that carries a name under the shared KEY. Two instances are equal when
 * their names match, the hash is the name's hash, and toString renders CoroutineName(name).
 */
package unnamed;

public final class NamedElement extends CoroutineDispatcherBase {
    public static final CoreHelpers KEY = new CoreHelpers((byte) 25);

    public final String name;

    public NamedElement(String name) {
        super(KEY);
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof NamedElement) && this.name.equals(((NamedElement) obj).name));
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CoroutineName(");
        sb.append(this.name);
        sb.append(')');
        return sb.toString();
    }
}
