/*
 * A raw R8 name the lowered code still uses: what a guide notice (DispatchFunction2's kind 1,
 * MediaGuideUtils.renderDialog) says: its title and its message.
 */
package unnamed;

public final class x82 {
    public final String title;
    public final String message;

    public x82(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
