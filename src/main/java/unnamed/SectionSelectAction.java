/*
 * A tab of the match workspace chosen: hands the workspace's event callback a SelectSection for
 * the tab's section (the kind byte is R8's and picks no other body).
 */
package unnamed;

public final class SectionSelectAction implements Action {
    public final ActionCallback3 onEvent;
    public final EventType section;
    public final byte kind;

    public SectionSelectAction(ActionCallback3 onEvent, EventType section, byte kind) {
        this.onEvent = onEvent;
        this.section = section;
        this.kind = kind;
    }

    @Override
    public void run() {
        onEvent.invoke(new SelectSection(section));
    }
}
