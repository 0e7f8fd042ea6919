/*
 * Recomposition entry that replays a ChannelList call. It captures every argument plus two changed
 * masks and a defaults mask, and invoke passes them all back with the composer it receives.
 */
package unnamed;

public final class ItemContentComposable implements SuspendFunction2 {

    public final Modifier3 modifier;
    public final p73 state;
    public final yj4 padding;
    public final boolean reverse;
    public final t11 behavior;
    public final boolean scrollEnabled;
    public final mb effect;
    public final VerticalAlignment verticalAlignment;
    public final vj arrangement;
    public final Alignment3 alignment;
    public final sj spacing;
    public final ActionCallback3 onAction;
    public final int changed;
    public final int changed1;
    public final short defaults;

    public ItemContentComposable(Modifier3 modifier, p73 p73Var, yj4 yj4Var, boolean z, t11 t11Var, boolean z2, mb mbVar, VerticalAlignment verticalAlignment, vj vjVar, Alignment3 alignment3, sj sjVar, ActionCallback3 actionCallback3, int i, int i2, int i3) {
        this.modifier = modifier;
        this.state = p73Var;
        this.padding = yj4Var;
        this.reverse = z;
        this.behavior = t11Var;
        this.scrollEnabled = z2;
        this.effect = mbVar;
        this.verticalAlignment = verticalAlignment;
        this.arrangement = vjVar;
        this.alignment = alignment3;
        this.spacing = sjVar;
        this.onAction = actionCallback3;
        this.changed = i;
        this.changed1 = i2;
        // defaults is narrowed to a short, so only the low 16 bits of the passed mask are kept.
        this.defaults = (short) i3;
    }

    /**
     * The Integer argument is only checked for null and is otherwise ignored. The first changed
     * mask has its lowest bit set before ResourceStrings.spreadBits, and the second goes through
     * spreadBits as is. Unit is returned after ChannelList finishes.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        j12 composer = (j12) obj;
        ((Integer) obj2).getClass();
        int spreadBits = ResourceStrings.spreadBits(this.changed | 1);
        int spreadBits2 = ResourceStrings.spreadBits(this.changed1);
        AppUtils3.ChannelList(this.modifier, this.state, this.padding, this.reverse, this.behavior, this.scrollEnabled, this.effect, this.verticalAlignment, this.arrangement, this.alignment, this.spacing, this.onAction, composer, spreadBits, spreadBits2, this.defaults);
        return Unit.INSTANCE;
    }
}
