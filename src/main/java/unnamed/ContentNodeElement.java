/*
 * Describes an o28 node by key, enabled flag and callback. d builds a new o28 from the three
 * values and f copies them onto an existing one, so both methods must set the same fields.
 */
package unnamed;

final class ContentNodeElement extends y14 {
    public final g81 key;
    public final boolean enabled;
    public final n02 callback;
    public final Object data;

    public ContentNodeElement(final g81 key, final boolean enabled, final n02 callback, final Object data) {
        this.key = key;
        this.enabled = enabled;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final s14 d() {
        final o28 h = new o28();
        h.H = this.key;
        h.I = this.enabled;
        h.J = this.callback;
        return h;
    }

    @Override
    public final void f(final s14 modifierNode) {
        final o28 o28 = (o28)modifierNode;
        o28.H = this.key;
        o28.I = this.enabled;
        o28.J = this.callback;
    }

    /**
     * callback is left out of equals and hashCode, so two elements that differ only in callback
     * compare equal. key is compared by reference and data through av2.q.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ContentNodeElement.class == o.getClass()) {
            final ContentNodeElement contentNodeElement = (ContentNodeElement)o;
            if (this.key == contentNodeElement.key && this.enabled == contentNodeElement.enabled && av2.q(this.data, contentNodeElement.data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashMixer.hashBoolean(this.key.hashCode() * 0x1F, 0x1F, this.enabled) + this.data.hashCode();
    }
}
