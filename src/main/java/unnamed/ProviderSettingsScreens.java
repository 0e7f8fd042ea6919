/*
 * The base class IntKey and WrappedNode extend. R8 merged unrelated classes under this name, and
 * ProviderSettingsScreens.kt (out) declares only OrientationHelperBase; what the two subclasses ask
 * of their base is a constructor without arguments and one that takes the IdGenerator holder, and
 * neither keeps state in it.
 */
package unnamed;

public abstract class ProviderSettingsScreens {
    protected ProviderSettingsScreens() {
    }

    protected ProviderSettingsScreens(IdGenerator generator) {
    }
}
