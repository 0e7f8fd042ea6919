/*
 * Message type holding a list of ListEntry items. A shared default instance is registered with
 * MessageType when the class loads. dispatch turns an operation code into a new instance, a
 * builder, schema info, the default instance or a class-level result.
 */
package unnamed;

import java.util.List;

public final class EntryList extends MessageType {
    private static final EntryList DEFAULT_INSTANCE;
    private MessageList entries;

    static {
        EntryList entryList = new EntryList();
        DEFAULT_INSTANCE = entryList;
        MessageType.registerDefaultInstance(EntryList.class, entryList);
    }

    public EntryList() {
        // Starts with the shared empty list, so getEntriesList and getEntriesCount work before any
        // entry is set.
        this.entries = ExpandableObjectList.EMPTY_LIST;
    }

    public static EntryList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int n) {
        // operation codes are numbered from one
        switch (n - 1) {
            default: {
                return null;
            }
            // With codes counted from one, code 6 returns the default instance, 5 a builder, 4 a
            // new instance and 3 the schema info.
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new EntryListBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new EntryList();
            }
            case 2: {
                Object[] objectArray = new Object[]{"", ListEntry.class};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            // Code 7 leaves the switch and returns MessageType.forClass; other unmatched codes,
            // such as 1 or 2, return null.
            case 6: 
        }
        return MessageType.forClass(EntryList.class);
    }

    /**
     * Returns the stored list itself.
     */
    public final List getEntriesList() {
        return this.entries;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }
}
