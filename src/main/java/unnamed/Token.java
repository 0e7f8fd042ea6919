/*
 * Holds one value; the no-argument form uses a new Object that equals no other.
 */
package unnamed;

public final class Token {
    public final Object value;

    public Token() {
        this.value = new Object();
    }

    public Token(Object obj) {
        this.value = obj;
    }
}
