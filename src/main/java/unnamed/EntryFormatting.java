/*
 * Key and texts of one channel entry of the sports reader (ResourceStrings.buildServerList):
 * makeKey joins source id and remote key with "|" as the other channel keys of the app do.
 * titleOf/subtitleOf split a sanitized channel name into a title and a subtitle; the split rule is
 * absent from the tree, so the title is the whole name and there is no subtitle.
 */
package unnamed;

public final class EntryFormatting {

    private EntryFormatting() {
    }

    public static String makeKey(String sourceId, String remoteKey) {
        return sourceId + "|" + remoteKey;
    }

    public static String titleOf(String channelName) {
        return channelName;
    }

    public static String subtitleOf(String channelName) {
        return null;
    }
}
