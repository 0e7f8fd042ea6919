/*
 * Single-method contract that turns a path and a ref into a string.
 */
package unnamed;

public interface Resolver {
    String resolve(String path, String ref);
}
