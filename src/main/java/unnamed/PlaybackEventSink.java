/*
 * Forwards each inset type index, mapped through InsetsTypeMapper, with its platform form to
 * InsetsApiHelper on the inherited builder.
 */
package unnamed;

public class PlaybackEventSink extends InsetsBuilderBase {
    public PlaybackEventSink() {
    }

    @Override
    public void dispatchEvent(int i, InsetsValue insets) {
        InsetsApiHelper.setInsets(builder, InsetsTypeMapper.map(i), insets.toPlatform());
    }

    public PlaybackEventSink(WindowInsetsValue windowInsets) {
        super(windowInsets);
    }
}
