/*
 * The value ResultWrapper holds; the tree reads no member of it.
 */
package unnamed;

public interface ResultValue {
}
