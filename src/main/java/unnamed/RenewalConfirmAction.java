/*
 * The renewal dialog's confirm (HomeScreenContent, kind 0): the reminded source is refreshed now through
 * the sources view model (EditEvent), so its account's new end date is read; a renewed account ends the
 * reminder, and the dialog with it.
 */
package unnamed;

public final class RenewalConfirmAction implements Action {
    public final SourceViewModel sources;
    public final PartnerRenewalState renewal;
    public final byte kind;

    public RenewalConfirmAction(SourceViewModel sources, PartnerRenewalState renewal, byte kind) {
        this.sources = sources;
        this.renewal = renewal;
        this.kind = kind;
    }

    @Override
    public void run() {
        sources.handleEvent(new EditEvent(renewal.sourceId));
    }
}
