/*
 * Names a typed value with an identifier that must match one ASCII letter followed by letters,
 * digits or underscores. It also holds the value's Class, two flags and a 64-bit mask taken from
 * the instance's identity hash. dispatch hands a value and the identifier to a NamedValueSink, and
 * dispatchAll repeats that for each element of an iterator.
 */
package unnamed;

import java.util.Iterator;

public class TypedIdentifier {
    public final String identifier;
    public final Class type;
    public final boolean flagA;
    public final boolean flagB;
    public final long hashBits;

    public TypedIdentifier(String str, Class cls, boolean z, boolean z2) {
        // An empty string throws StringIndexOutOfBoundsException here, before either validation
        // message is built.
        char cCharAt = str.charAt(0);
        if ((cCharAt < 'a' || cCharAt > 'z') && (cCharAt < 'A' || cCharAt > 'Z')) {
            IllegalStateReporter.report("identifier must start with an ASCII letter: ".concat(str));
            throw null;
        }
        // Validation covers the whole string before any field is assigned, so no instance ever
        // holds an invalid identifier.
        for (int i = 1; i < str.length(); i++) {
            char cCharAt2 = str.charAt(i);
            if ((cCharAt2 < 'a' || cCharAt2 > 'z') && ((cCharAt2 < 'A' || cCharAt2 > 'Z') && ((cCharAt2 < '0' || cCharAt2 > '9') && cCharAt2 != '_'))) {
                IllegalStateReporter.report("identifier must contain only ASCII letters, digits or underscore: ".concat(str));
                throw null;
            }
        }
        this.identifier = str;
        this.type = cls;
        this.flagA = z;
        this.flagB = z2;
        // Sets five bits picked from successive 6-bit slices of the identity hash.
        int identityHashCode = System.identityHashCode(this);
        long j = 0;
        for (int i2 = 0; i2 < 5; i2++) {
            // For example, identity hash 0x41 gives slices 1, 1, 0, 0, 0, which sets bits 1 and 0;
            // repeated slices collapse, so between one and five bits end up set.
            j |= 1L << (identityHashCode & 63);
            identityHashCode >>>= 6;
        }
        this.hashBits = j;
    }

    /**
     * Consumes the iterator fully and calls dispatch for each element, so a subclass that
     * overrides dispatch changes both entry points.
     */
    public void dispatchAll(Iterator it, NamedValueSink namedValueSink) {
        while (it.hasNext()) {
            dispatch(it.next(), namedValueSink);
        }
    }

    public void dispatch(Object obj, NamedValueSink namedValueSink) {
        namedValueSink.accept(obj, this.identifier);
    }

    @Override
    public final String toString() {
        String name = getClass().getName();
        String name2 = this.type.getName();
        int length = name.length();
        int length2 = name2.length();
        // The capacity is exact: class name, '/', identifier, '[', type name and ']', as in
        // unnamed.TypedIdentifier/foo[java.lang.String].
        StringBuilder sb = new StringBuilder(length2 + length + 1 + 1 + this.identifier.length() + 1);
        sb.append(name);
        sb.append('/');
        sb.append(this.identifier);
        sb.append('[');
        sb.append(name2);
        sb.append(']');
        return sb.toString();
    }
}
