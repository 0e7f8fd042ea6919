/*
 * Captures the arguments for one GuideSectionUi.LabelRow call and replays them whenever it is
 * invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ProcessAction implements SuspendFunction2 {
    public final String tag;
    public final String title;
    public final String url;
    public final String referrer;
    public final boolean flagA;
    public final boolean flagB;
    public final int level;
    public final byte kind;

    public ProcessAction(String tag, String title, String url, String referrer, boolean flagA, boolean flagB, int n, int n2) {
        int n3 = n;
        this.tag = tag;
        this.title = title;
        this.url = url;
        this.referrer = referrer;
        this.flagA = flagA;
        this.flagB = flagB;
        this.level = n3;
        // The cast keeps only the low 8 bits, so 300 becomes 44.
        this.kind = (byte)n2;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Throws NullPointerException when the second argument is null.
        object2.getClass();
        // Sets bit 0 of the stored level before passing it through updateChangedFlags; a level of
        // 4 becomes 5.
        int n = this.level | 1;
        n = ResourceStrings.updateChangedFlags(n);
        GuideSectionUi.LabelRow(this.tag, this.title, this.url, this.referrer, this.flagA, this.flagB, composer, n, this.kind);
        return cd7.a;
    }
}
