/*
 * Holds two shared static instances, each built once when the class loads.
 */
package unnamed;

public abstract class ProviderRegistry2 {
    public static final ProviderHolder defaultProvider = new ProviderHolder(new FactoryLambda((byte) 5));
    public static final ScrollEdgeMode fallbackProvider = new ScrollEdgeMode((byte) 4);
}
