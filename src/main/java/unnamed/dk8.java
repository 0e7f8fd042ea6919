/*
 * Record type with four ba8 list fields, a boolean and a bit field, plus one default instance made
 * and registered with r98 when the class loads. s answers requests by number, t, u and v expose
 * three of the lists as List, y returns the fourth as ba8, and w and x read the flags.
 */
package unnamed;

import java.util.List;

public final class dk8 extends r98 {
    private static final dk8 zzi;
    
    private int zzb;
    private boolean zzg;
    private ba8 zzd;
    private ba8 zze;
    private ba8 zzf;
    private ba8 zzh;

    static {
        dk8 defaultInstance = new dk8();
        zzi = defaultInstance;
        r98.o(dk8.class, defaultInstance);
    }

    {
        // All four list fields start out pointing at the same ta8.x object.
        this.zzd = ta8.x;
        this.zze = this.zzd;
        this.zzf = this.zze;
        this.zzh = this.zzf;
    }

    public static dk8 z() {
        return zzi;
    }

    @Override
    public final Object s(int step) {
        // Dispatches on step minus one: 2 gives a ua8 built from the default instance and the
        // field table, 3 a new empty instance, 4 an lj8 over the default instance, 5 the default
        // instance, 6 the result of r98.m for this class, and anything else null.
        switch (step - 1) {
            case 2:
                Object[] fields = new Object[] {
                    "", "", uj8.class, "", yj8.class, "", ak8.class, "", "", uj8.class
                };
                dk8 defaultInst = zzi;
                return new ua8(defaultInst, "", fields);

            case 3:
                return new dk8();

            case 4:
                return new lj8(zzi);

            case 5:
                return zzi;

            case 6:
                return r98.m(dk8.class);

            default:
                return null;
        }
    }

    public final List t() {
        return this.zzd;
    }

    public final List u() {
        return this.zze;
    }

    public final List v() {
        return this.zzf;
    }

    public final boolean w() {
        // Reads bit 0 of zzb.
        return (this.zzb & 1) != 0;
    }

    public final boolean x() {
        return this.zzg;
    }

    public final ba8 y() {
        return this.zzh;
    }
}
