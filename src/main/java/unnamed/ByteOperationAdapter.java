/*
 * Two-argument function that takes a composer as its first argument, ignores the second, and calls
 * one of four UI functions. The one called is chosen by opcode, passing a spreadBits(1) value, the
 * flag and the handler. Opcodes 0, 1 and 2 select the section, footer and progress indicator, and
 * any other value draws the divider. The result is always cd7.INSTANCE.
 */
package unnamed;

public final class ByteOperationAdapter implements SuspendFunction2 {
    public final byte opcode;
    public final boolean flag;
    public final Modifier3 handler;

    public ByteOperationAdapter(int selector, Modifier3 handler, boolean flag) {
        // This constructor ignores selector and always selects the progress indicator branch.
        this.opcode = (byte) 2;
        this.flag = flag;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object first, Object second) {
        cd7 result = cd7.INSTANCE;
        Modifier3 handler = this.handler;
        j12 composer = (j12) first;

        switch (this.opcode) {
            case 0:
                int changed = this.flag ? 1 : 0;
                ComposeHelpers.showSection(ResourceStrings.spreadBits(1), changed, composer, handler);
                return result;
            case 1:
                int bits = this.flag ? 1 : 0;
                SettingsComponents2.showFooter(ResourceStrings.spreadBits(1), bits, composer, handler);
                return result;
            case 2:
                int visibleInt = this.flag ? 1 : 0;
                AppUtils2.ProgressIndicator(ResourceStrings.spreadBits(1), composer, handler, visibleInt != 0);
                return result;
            default:
                int active = this.flag ? 1 : 0;
                ComposeExtras.showDivider(ResourceStrings.spreadBits(1), active, composer, handler);
                return result;
        }
    }

    /**
     * Any nonzero flagBits sets the flag, and selector is ignored.
     */
    public ByteOperationAdapter(Modifier3 handler, int selector, int flagBits, byte opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.flag = flagBits != 0;
    }
}
