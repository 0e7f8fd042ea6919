/*
 * A channel's tile in a programme list, as the programme tiles draw it (ProgrammeTileContent) and the
 * player is opened on it (PlayerNavigator): key is the channel key it plays, null when it has none;
 * the channel's name, its logo (address, colour, short name, optional tint) and the programmes on
 * now and next, each null when there is none.
 */
package unnamed;

import com.tordavex.core.presentation.model.Programme;

public final class ProgrammeItem {
    public final String key;
    public final String name;
    public final String logoUrl;
    public final long logoColor;
    public final String logoText;
    public final Long logoTint;
    public final Programme currentProgramme;
    public final Programme nextProgramme;

    public ProgrammeItem(String key, String name, String logoUrl, long logoColor, String logoText, Long logoTint,
            Programme currentProgramme, Programme nextProgramme) {
        this.key = key;
        this.name = name;
        this.logoUrl = logoUrl;
        this.logoColor = logoColor;
        this.logoText = logoText;
        this.logoTint = logoTint;
        this.currentProgramme = currentProgramme;
        this.nextProgramme = nextProgramme;
    }
}
