/*
 * The general section's items as ActionDispatcher2 names them (its language entry sends LANGUAGE when
 * no sub-page navigator is given): the items are PartnerDialog's constants.
 */
package unnamed;

public final class LanguageAction {
    private LanguageAction() {
    }

    public static final PartnerDialog LANGUAGE = PartnerDialog.LANGUAGE;
}
