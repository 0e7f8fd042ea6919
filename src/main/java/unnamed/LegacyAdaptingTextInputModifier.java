/*
 * Describes a text input node built from a bd service adapter, a u83 state and a ry6 manager. d
 * creates a fresh p83 from the three, and f moves an existing p83 onto this modifier's values.
 */
package unnamed;

final class LegacyAdaptingTextInputModifier extends y14 {
    public final bd serviceAdapter;
    public final u83 legacyState;
    public final ry6 selectionManager;

    public LegacyAdaptingTextInputModifier(
        bd serviceAdapter,
        u83 legacyState,
        ry6 selectionManager
    ) {
        this.serviceAdapter = serviceAdapter;
        this.legacyState = legacyState;
        this.selectionManager = selectionManager;
    }

    @Override
    public final s14 d() {
        return new p83(
            this.serviceAdapter,
            this.legacyState,
            this.selectionManager
        );
    }

    @Override
    public final void f(s14 node) {
        final p83 type = (p83) node;
        // While G is set, the old adapter H is called with f() and then k(node) before it is
        // replaced, so the old adapter is dealt with before the new one's slot is filled.
        if (type.G) {
            type.H.f();
            type.H.k(type);
        }

        type.H = serviceAdapter;
        if (type.G) {
            // The new adapter's slot a is expected to be empty; if it already holds a node, ps2.c
            // is called with a message, and the slot is then overwritten with this node.
            if (serviceAdapter.a != null) {
                ps2.c("Expected textInputModifierNode to be null");
            }
            serviceAdapter.a = type;
        }

        type.I = legacyState;
        type.J = selectionManager;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegacyAdaptingTextInputModifier)) {
            return false;
        }

        LegacyAdaptingTextInputModifier o = (LegacyAdaptingTextInputModifier) other;
        // serviceAdapter is compared through av2.q, the state and manager only by reference.
        if (!av2.q(serviceAdapter, o.serviceAdapter)) {
            return false;
        }
        if (this.legacyState != o.legacyState) {
            return false;
        }
        if (this.selectionManager != o.selectionManager) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = serviceAdapter.hashCode();
        result = 31 * result + legacyState.hashCode();
        result = 31 * result + selectionManager.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(" +
                "serviceAdapter=" + serviceAdapter +
                ", legacyTextFieldState=" + legacyState +
                ", textFieldSelectionManager=" + selectionManager +
                ")";
    }
}
