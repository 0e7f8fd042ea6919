/*
 * Single-method interface that maps a DefaultConfig to a result object of any type.
 */
package unnamed;

public interface Transformer {
    Object transform(DefaultConfig create);
}
