/*
 * R8's static bag of two unrelated helpers the settings root calls: createIndex folds the collected
 * states into the tab badges (GenreIndex), and isContinuation is the UTF-8 decoder's test for a byte
 * that is not a continuation byte (10xxxxxx) where one must stand (protobuf's Utf8.isNotTrailingByte).
 */
package unnamed;

import java.util.List;

public final class Dates {
    private Dates() {
    }

    public static GenreIndex createIndex(int providers, int guides, PlaybackSettingsState engine, List devices, TraktUiState trakt, ParentalState parental,
            boolean debuggable, String versionName, VpnState vpn, ViewState profiles, int mediaServers) {
        String[] badges = new String[SettingsTab.values().length];
        badges[SettingsTab.PROVIDERS.ordinal()] = String.valueOf(providers + mediaServers);
        badges[SettingsTab.ACCOUNT.ordinal()] = devices.isEmpty() ? null : String.valueOf(devices.size());
        badges[SettingsTab.PROFILES.ordinal()] = profiles == null || profiles.profiles.isEmpty() ? null : String.valueOf(profiles.profiles.size());
        badges[SettingsTab.GENERAL.ordinal()] = versionName == null || versionName.isEmpty() ? null : versionName;
        return new GenreIndex(badges);
    }

    public static boolean isContinuation(byte b) {
        return b > -65;
    }
}
