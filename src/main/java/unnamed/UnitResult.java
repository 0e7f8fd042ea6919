/*
 * Unit under the name R8's merged lambdas return it by: kotlin.Unit's one instance.
 */
package unnamed;

import kotlin.Unit;

public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit VALUE = Unit.INSTANCE;

    private UnitResult() {
    }
}
