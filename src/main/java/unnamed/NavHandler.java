/*
 * The PIN keypad's '>' key (variant 20): confirms the typed digits. Its other variants (25, the
 * link settings' action) belong to files out of the build and are not written.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavHandler implements Function0<Object> {
    private final Function1 onClick;
    private final byte variant;

    public NavHandler(Function1 onClick, byte variant) {
        this.onClick = onClick;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant != 20) {
            throw new IllegalStateException("NavHandler variant " + variant + " belongs to a file out of the build");
        }
        onClick.invoke(ProfilePinEvent.Submit.INSTANCE);
        return Unit.INSTANCE;
    }
}
