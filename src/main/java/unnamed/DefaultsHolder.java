/*
 * Holds one shared, lazily built value made from a DatabaseRowMapper.
 */
package unnamed;

public abstract class DefaultsHolder {

    public static final LazyValue defaultState = TokenSplitter.lazyOf(new DatabaseRowMapper((byte) 12));
}
