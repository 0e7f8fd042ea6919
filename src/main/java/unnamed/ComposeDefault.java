/*
 * The object SerializerProvider2 builds for kind 23: a no-argument construction that R8 merged
 * into that provider beside the CompositionLocal defaults. No caller reads a member of it.
 */
package unnamed;

public final class ComposeDefault {
}
