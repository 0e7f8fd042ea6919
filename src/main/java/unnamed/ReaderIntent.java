/*
 * An intent sent to the reader screen's view model (refresh or set the scale, run an action, select
 * a day ...). It has no members; dispatchIntent tells the intents apart by their class.
 */
package unnamed;

public interface ReaderIntent {
}
