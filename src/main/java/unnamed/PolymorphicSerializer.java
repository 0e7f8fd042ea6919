/*
 * Serializer for a polymorphic base class that builds its SerialDescriptor lazily. The constructor
 * stores the base class and wraps a TaskDispatcher4 bound to this serializer in a lazy value with
 * PUBLICATION mode. getDescriptor reads that value and casts it.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PolymorphicSerializer extends AbstractPolymorphicSerializer {
    public final KClass baseClass;
    public final Lazy descriptor;

    public PolymorphicSerializer(KClass baseClass) {
        this.baseClass = baseClass;
        TaskDispatcher4 dispatcher = new TaskDispatcher4(this, (byte) 21);
        this.descriptor = UiUtils.createProcessor(LazyMode.PUBLICATION, dispatcher);
    }

    @Override
    public final KClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        Object value = this.descriptor.getValue();
        return (SerialDescriptor)value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder withName = builder.append("kotlinx.serialization.PolymorphicSerializer");
        StringBuilder withOpen = withName.append("(");
        StringBuilder withLabel = withOpen.append("baseClass: ");
        StringBuilder withClass = withLabel.append(this.baseClass);
        StringBuilder withClose = withClass.append(")");
        // Produces "kotlinx.serialization.PolymorphicSerializer(baseClass: " followed by the base
        // class's string form and a closing parenthesis.
        String text = withClose.toString();
        return text;
    }
}
