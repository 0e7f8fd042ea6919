/*
 * A media card's click (an R8 bundle of card lambdas): hands the card's key and kind to the row's
 * handler, which opens it. Kind 1 is a home shelf's card (ShelfItemContent), 2 a recent card
 * (CarouselItemContent); both run the same body.
 */
package unnamed;

import com.tordavex.core.presentation.model.MediaCard;

public final class CardAction implements xz1 {
    public final n02 onSelect;
    public final MediaCard card;
    public final byte kind;

    public CardAction(n02 onSelect, MediaCard card, byte kind) {
        this.onSelect = onSelect;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public Object c() {
        return onSelect.k(card.key, card.kind);
    }
}
