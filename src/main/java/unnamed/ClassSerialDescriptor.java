/*
 * Describes a serializable class by its serial name, with element descriptors built on demand.
 * Equality requires kind DEFAULT, an equal serial name and matching elementNames results for both
 * descriptors; hashing mixes the serial name with the iterated strings. Equality and hashing never
 * consult the element descriptors themselves.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ClassSerialDescriptor extends AbstractSerialDescriptor {
    public final FrameType kind  = FrameType.DEFAULT;
    public final LazyLoader elementDescriptors;

    public ClassSerialDescriptor(String serialName, int i) {
        super(serialName, null, i);
        ElementDescriptorsInitializer descriptor = new ElementDescriptorsInitializer(i, serialName, this, (byte) 0);
        // The descriptor array is deferred through LazyLoader, and j reads its value on every
        // call.
        this.elementDescriptors = new LazyLoader(descriptor);
    }

    @Override
    public final PlayerUi a() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object serialDescriptor) {
        boolean bl=false;
        if (this != serialDescriptor) {
            if (serialDescriptor == null || !(serialDescriptor instanceof SerialDescriptor) || ((SerialDescriptor) serialDescriptor).a() != FrameType.DEFAULT || !this.serialName.equals(((SerialDescriptor)serialDescriptor).c())) {
                return false;
            }

            SerialDescriptor serialDescriptor2 = (SerialDescriptor)serialDescriptor;
            if (!av2.q(BackgroundModifiers.elementNames(this), BackgroundModifiers.elementNames(serialDescriptor2))) {
                bl = false;
            } else {
                bl = true;
            }
        } else {
            bl = true;
        }

        return bl;
    }

    @Override
    public final int hashCode() {
        // Example: with name hash h and strings a and b from the iterator, the result is h*31 +
        // ((31 + a.hashCode())*31 + b.hashCode()). A null string counts as 0.
        int hashCode = this.serialName.hashCode();
        f1 iterator = new f1(this);
        int n2 = 1;
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            n2 = n2 * 31 + (name != null ? name.hashCode() : 0);
        }
        return hashCode * 31 + n2;
    }

    @Override
    public final SerialDescriptor j(int i) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return ((SerialDescriptor[])this.elementDescriptors.getValue())[i];
    }

    @Override
    public final String toString() {
        // Output has the form "name(x, y)": the serial name, then the strings from
        // ElementStringifier joined with ", " inside parentheses.
        String string = CollectionUtils.joinToString(new ElementStringifier(this, (byte)3), ", ", this.serialName.concat("("), ")", null, 56);
        return string;
    }
}
