/*
 * Writes a ChannelSource into a JsonObjectWriter, using the AdapterSet to encode ids. The mode
 * byte picks one of two jobs: mode 0 writes the channel's fields and nested objects, and mode 1
 * writes only the items of the alternatives array. Mode 0 builds a mode 1 writer and calls it
 * between an opening and a closing bracket, so the array body comes from the second constructor.
 * Both modes return Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.Unit;

public final class ChannelJsonWriter implements ActionCallback3 {
    /**
     * Only the constructors set this: the (AdapterSet, ChannelSource) one sets 0 and the
     * (ChannelSource, AdapterSet) one sets 1. Any value other than 0 takes the default branch.
     */
    public final byte mode;
    public final IdRegistry adapters;
    public final ChannelSource channel;

    public ChannelJsonWriter(IdRegistry adapters, ChannelSource channelSource) {
        this.mode = (byte) 0;
        this.adapters = adapters;
        this.channel = channelSource;
    }

    /** Writing is the lambda's call (ActionCallback3's writeTo and invoke are the same). */
    @Override
    public Object invoke(Object obj) {
        return writeTo(obj);
    }

    @Override
    public final Object writeTo(Object obj) {
        Unit unit = Unit.INSTANCE;
        JsonWriter writer = (JsonWriter) obj;
        switch (this.mode) {
            case 0:
                ChannelSource channelSource = this.channel;
                IdRegistry adapters = this.adapters;
                writer.field("id");
                writer.value(((IdAdapter) adapters.idAdapter).encode(channelSource.id));
                writer.numberField(channelSource.number, "number");
                String name = channelSource.name;
                writer.field("name");
                writer.string(name);
                writer.field("categoryId");
                writer.value(((IdAdapter) adapters.categoryAdapter).encode(channelSource.categoryId));
                String category = channelSource.category;
                writer.field("category");
                writer.string(category);
                // At most the first three characters of logoSource become logoText.
                String logo = StringUtils.take(channelSource.logoSource, 3);
                writer.field("logoText");
                writer.string(logo);
                writer.field("brandColor");
                // Only the low 24 bits are kept, then the hex is upper-cased and padded to six
                // characters by StringUtils.padStart. For example, brandColor 0xFF12AB34 gives
                // "#12AB34". Locale.ROOT keeps the letters the same in every locale.
                String hexString = Long.toHexString(channelSource.brandColor & 0xffffffL);
                String upperCase = hexString.toUpperCase(Locale.ROOT);
                writer.value("#".concat(StringUtils.padStart(upperCase, 6)));
                writer.putField("section", channelSource.section);
                writer.flagField("event", channelSource.event);
                writer.numberField(channelSource.members, "members");
                writer.flagField("detailsLoaded", channelSource.detailsLoaded);
                CurrentJsonWriter actionFunction = new CurrentJsonWriter(channelSource, adapters);
                writer.field("current");
                writer.writeObject(actionFunction);
                writer.field("suggestion");
                OptionRow optionRow = channelSource.suggestion;
                // A missing suggestion is written as a JSON null literal instead of an object.
                if (optionRow != null) {
                    writer.writeObject(new OptionJsonWriter(optionRow, adapters));
                } else {
                    writer.raw("null");
                }
                ActionCallback3 channelJsonWriter = new ChannelJsonWriter(channelSource, adapters);
                writer.field("alternatives");
                writer.open('[');
                channelJsonWriter.writeTo(writer);
                writer.close(']');
                return unit;
            default:
                ChannelSource channelSource2 = this.channel;
                IdRegistry adapters2 = this.adapters;
                // Entries whose value is null are filtered out first, and each remaining OptionRow
                // is then written as an object. An empty list yields an empty array body.
                ArrayList alternatives = channelSource2.alternatives;
                ArrayList<Object> withValue = new ArrayList<>();
                int size = alternatives.size();
                for (int i = 0; i < size; i++) {
                    Object item = alternatives.get(i);
                    if (((OptionRow) item).value != null) {
                        withValue.add(item);
                    }
                }
                int count = withValue.size();
                for (int i = 0; i < count; i++) {
                    OptionRow optionRow2 = (OptionRow) withValue.get(i);
                    writer.writeObject(new OptionJsonWriter(optionRow2, adapters2));
                }
                return unit;
        }
    }

    /**
     * The swapped parameter order is what separates this constructor from the mode 0 one.
     */
    public ChannelJsonWriter(ChannelSource channelSource, IdRegistry adapters) {
        this.mode = (byte) 1;
        this.channel = channelSource;
        this.adapters = adapters;
    }
}
