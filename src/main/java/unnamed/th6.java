/*
 * Holds two floats and an optional object that a() turns into an animation instance, picking a
 * shared default, a converted form or a float pair, wrapped with tag 23.
 */
package unnamed;

public final class th6 implements lr1 {
    public final float a;
    public final float b;
    public final Object c;

    public th6(int i, Object obj) {
        // Uses 1.0 and 1500.0; when bit 4 of i is set, obj is dropped and null is stored.
        this(1.0F, 1500.0F, (i & 4) != 0 ? null : obj);
    }

    @Override
    public final AnimationInstance a(CodecAdapter pp) {
        Object typeConverter = this.c;
        mh converted;
        if (typeConverter == null) {
            converted = null;
        } else {
            converted = (mh) ((ActionCallback3) pp.u).execute(typeConverter);
        }

        int value = nh7.a;
        float dampingRatio = this.a;
        float stiffness = this.b;
        Object obj2;
        // Only a missing conversion with exactly 1.0 and 1500.0 reuses RangeDefaults.t; any other
        // pair builds a new FloatRange.
        if (converted == null && dampingRatio == 1.0f && stiffness == 1500.0f) {
            obj2 = RangeDefaults.t;
        } else if (converted != null) {
            obj2 = new FlowSource(converted, dampingRatio, stiffness);
        } else {
            DataStore d1 = new DataStore();
            d1.t = new FloatRange(dampingRatio, stiffness);
            obj2 = d1;
        }

        DataStore d3 = new DataStore();
        d3.t = new TaggedSpec(obj2, (byte) 23);
        return d3;
    }

    @Override
    public final boolean equals(Object object0) {
        // Floats are compared with ==, so a NaN field makes an object unequal to itself.
        return object0 instanceof th6 && ((th6) object0).a == this.a && ((th6) object0).b == this.b && ObjectUtils.q(((th6) object0).c, this.c);
    }

    @Override
    public final int hashCode() {
        Object object0 = this.c;
        return Float.hashCode(this.b) + HashMixer.a(this.a, (object0 == null ? 0 : object0.hashCode()) * 0x1F, 0x1F);
    }

    public th6(float a, float b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
