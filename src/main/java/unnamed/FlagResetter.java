/*
 * No-argument callback that sets the y flag of the held hh to false and returns cd7.a; both kind
 * branches do the same thing, so kind does not change the result.
 */
package unnamed;

public final class FlagResetter implements xz1 {

    public final hh owner;
    public final byte kind;



    public FlagResetter(hh owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        byte kind = this.kind;
        cd7 unit = cd7.a;
        hh owner = this.owner;
        switch (kind) {
            case 0:
                ((hh) owner).y = false;

                return unit;

            default:
                ((hh) owner).y = false;
        }
        return unit;
    }
}
