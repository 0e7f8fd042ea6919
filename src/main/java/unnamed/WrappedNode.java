/*
 * ProviderSettingsScreens subclass that only passes its IdGenerator to the superclass.
 */
package unnamed;

public final class WrappedNode extends ProviderSettingsScreens {
    public WrappedNode(IdGenerator generator) {
        super(generator);
    }
}
