/*
 * The player engine option sheet's detail line of each choice (the engine's SectionSpec subtitleOf): the
 * tree holds no description of the engines (no string for one), so a choice has no detail line.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EngineOnLongClick implements Function1 {
    public static final EngineOnLongClick INSTANCE = new EngineOnLongClick();

    @Override
    public Object invoke(Object engine) {
        return null;
    }
}
