/*
 * A provider chip's click (CarouselItemContent's provider list): the chip of the provider already shown
 * runs onShown (nothing to change: the list closes), any other hands its ProviderChoice to onChoose.
 */
package unnamed;

public final class ProviderChoiceAction implements xz1 {
    public final boolean selected;
    public final xz1 onShown;
    public final zz1 onChoose;
    public final ProviderChoice choice;

    public ProviderChoiceAction(boolean selected, xz1 onShown, zz1 onChoose, ProviderChoice choice) {
        this.selected = selected;
        this.onShown = onShown;
        this.onChoose = onChoose;
        this.choice = choice;
    }

    @Override
    public Object c() {
        return selected ? onShown.c() : onChoose.b(choice);
    }
}
