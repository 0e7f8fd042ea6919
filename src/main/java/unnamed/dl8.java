/*
 * Record type with one ba8 list field starting as ta8.x and one default instance made and
 * registered with r98 when the class loads. s answers requests by number and t exposes the list.
 */
package unnamed;

import java.util.List;

public final class dl8 extends r98 {
    private static final dl8 zzd;
    
    private ba8 zzb;

    static {
        dl8 defaultInstance = new dl8();
        zzd = defaultInstance;
        r98.o(dl8.class, defaultInstance);
    }

    {
        this.zzb = ta8.x;
    }

    public static dl8 u() {
        return zzd;
    }

    @Override
    public final Object s(int step) {
        // Dispatches on step minus one: 2 gives a ua8 from the default instance and the field
        // table, 3 a new instance, 4 an lj8 over the default instance, 5 the default instance, 6
        // the result of r98.m for this class, and anything else null.
        switch (step - 1) {
            case 2:
                Object[] fields = new Object[] {
                    "", cl8.class
                };
                dl8 defaultInst = zzd;
                return new ua8(defaultInst, "", fields);

            case 3:
                return new dl8();

            case 4:
                return new lj8(zzd);

            case 5:
                return zzd;

            case 6:
                return r98.m(dl8.class);

            default:
                return null;
        }
    }

    public final List t() {
        return this.zzb;
    }
}
