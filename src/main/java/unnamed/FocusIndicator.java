/*
 * Draws the node's content and then a full-size tint over it. The tint has alpha 0.3 while
 * hovered, and alpha 0.1 while focused or pressed but not hovered; otherwise nothing extra is
 * drawn. onAttach launches a FocusIndicatorAction in the node's coroutine scope.
 */
package unnamed;

public final class FocusIndicator extends ModifierNodeBase implements OverlayCallback {
    public final FocusHost host;
    public boolean hovered;
    public boolean focused;
    public boolean pressed;

    public FocusIndicator(FocusHost host) {
        this.host = host;
    }

    @Override
    public final void onAttach() {
        DecoderUtils.launchLazyStateInDefault(this.getCoroutineScope(), null, null, new FocusIndicatorAction(this, null, (byte) 8), 3);
    }

    @Override
    public final void onEvent(PlayerEvent playerEvent) {
        // Content is drawn first so that the tint rectangle lands on top of it.
        playerEvent.drawContent();

        RippleDrawer drawer = playerEvent.drawer;
        if (this.hovered) {
            RippleDrawer.drawRect(playerEvent, TimeDefaults.withAlpha(0.3F, TimeDefaults.BASE), 0L, drawer.getSize(), 122);
        } else {
            if (!this.focused && !this.pressed) {
                return;
            }
            RippleDrawer.drawRect(playerEvent, TimeDefaults.withAlpha(0.1F, TimeDefaults.BASE), 0L, drawer.getSize(), 122);
        }
    }
}
