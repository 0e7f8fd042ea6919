/*
 * Declares shared composition-local slots, each built once when the class loads. Most slots use a
 * ConfigValueProvider with its own byte tag. Density is created with flag 0 and the other
 * CompositionLocalSlots with flag 1. View configuration alone uses a StaticLocalSlot.
 */
package unnamed;

public abstract class CompositionLocals {
    public static final CompositionLocalSlot densityLocal = new CompositionLocalSlot(new ConfigValueProvider((byte) 8), (byte) 0);
    public static final CompositionLocalSlot layoutDirectionLocal = new CompositionLocalSlot(new ConfigValueProvider((byte) 9), (byte) 1);
    public static final StaticLocalSlot viewConfigurationLocal = new StaticLocalSlot(new ByteTaggedFunction((byte) 6));
    public static final CompositionLocalSlot hapticFeedbackLocal = new CompositionLocalSlot(new ConfigValueProvider((byte) 10), (byte) 1);
    public static final CompositionLocalSlot fontFamilyResolverLocal = new CompositionLocalSlot(new ConfigValueProvider((byte) 11), (byte) 1);
    public static final CompositionLocalSlot textToolbarLocal = new CompositionLocalSlot(new ConfigValueProvider((byte) 12), (byte) 1);

    public static final void throwMissingLocal(String str) {
        // Always throws, naming the local in the message, so this method never returns normally.
        throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
    }
}
