/*
 * The renamer's name for kotlin.Unit's instance, as the R8 lambdas return it (GuideSections, TaskDispatcher3):
 * a holder forwarding to Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
