/*
 * The switch table HeaderRowContent's movie category row reads to pick a genre shelf's label: the
 * genre's ordinal (VodGenre, raw b33) to the case of its string, in the order of its cases (NEW,
 * ACTION, COMEDY, DRAMA, CRIME, HORROR, SCIFI, ROMANCE, KIDS, ANIME, DOCS, REALITY, MUSIC, HOLIDAY,
 * CLASSICS, WORLD, SPORTS are cases 1 to 17).
 */
package unnamed;

import com.tordavex.core.data.vod.VodGenre;

public final class GenreSwitchMaps {
    private GenreSwitchMaps() {
    }

    public static final int[] $SwitchMap$unnamed$b33;

    static {
        VodGenre[] order = {VodGenre.NEW, VodGenre.ACTION, VodGenre.COMEDY, VodGenre.DRAMA, VodGenre.CRIME, VodGenre.HORROR,
                VodGenre.SCIFI, VodGenre.ROMANCE, VodGenre.KIDS, VodGenre.ANIME, VodGenre.DOCS, VodGenre.REALITY, VodGenre.MUSIC,
                VodGenre.HOLIDAY, VodGenre.CLASSICS, VodGenre.WORLD, VodGenre.SPORTS};
        int[] table = new int[VodGenre.values().length];
        for (int i = 0; i < order.length; i++) {
            table[order[i].ordinal()] = i + 1;
        }
        $SwitchMap$unnamed$b33 = table;
    }
}
