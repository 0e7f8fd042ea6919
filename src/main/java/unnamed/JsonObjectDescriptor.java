/*
 * Describes a JSON object for serialization as a structure named
 * kotlinx.serialization.json.JsonObject. Its element names, indices and child descriptors come
 * from a descriptor built by en.g from ap6.a and hx2.a. The kind is sp6.d, d() reports two
 * elements, annotations are empty, and f and h both return false.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String SERIAL_NAME;
    public final ye2 elementDescriptor = en.g(ap6.a, hx2.a).d;

    static {
        SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    }

    @Override
    public final cz4 a() {
        return sp6.d;
    }

    @Override
    public final int b(String name) {
        name.getClass();
        return this.elementDescriptor.b(name);
    }

    @Override
    public final String c() {
        return SERIAL_NAME;
    }

    @Override
    public final int d() {
        return 2;
    }

    @Override
    public final String e(int index) {
        return this.elementDescriptor.e(index);
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return nf1.t;
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final List i(int index) {
        // The delegate is called first, so whatever it throws for an index is thrown here too. The
        // list returned is always nf1.t.
        this.elementDescriptor.i(index);
        return nf1.t;
    }

    @Override
    public final SerialDescriptor j(int index) {
        return this.elementDescriptor.j(index);
    }

    @Override
    public final boolean k(int index) {
        this.elementDescriptor.k(index);
        return false;
    }
}
