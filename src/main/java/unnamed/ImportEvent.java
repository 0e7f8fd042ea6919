/*
 * An event of a source's import; Done is the one that says the source's import finished, with its
 * sync's result.
 */
package unnamed;

public interface ImportEvent {
}
