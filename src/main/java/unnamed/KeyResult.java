/*
 * What a key does on the player banner's row of choices (CoroutineBuilder.resolveKey, acted on by
 * KeyEventHandler): move to another choice (IndexResult), open the options panel at a part
 * (OpenResult), leave the row (ClearResult), nothing (IgnoredResult) or go to the guide (NavigateResult).
 */
package unnamed;

public interface KeyResult {
}
