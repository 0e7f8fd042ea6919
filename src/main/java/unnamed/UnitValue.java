/*
 * Unit under another of the names merged lambdas return it by: kotlin.Unit's one instance.
 */
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
