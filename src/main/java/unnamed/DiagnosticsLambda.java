/*
 * The diagnostics page under the General tab (SettingsScreens2.showDestination, Dest$Diagnostics), drawn by SettingsPages.
 */
package unnamed;

public final class DiagnosticsLambda extends SettingsPageLambda {
    public DiagnosticsLambda(ChannelList channelList, SettingsDispatcher dispatcher, long accent) {
        super(com.tordavex.app.shell.Dest$Diagnostics.INSTANCE, null);
    }
}
