/*
 * Holds one shared, lazily built value made from a DatabaseRowMapper.
 */
package unnamed;

public abstract class DefaultsHolder {

    public static final kotlin.Lazy defaultState = TokenSplitter.lazyOf(new DatabaseRowMapper((byte) 12));
}
