/*
 * Exposes a key and a value, each as a one-argument function.
 */
package unnamed;

public interface KeyedEntry {
  UnaryFunction getKey();

  UnaryFunction getValue();
}
