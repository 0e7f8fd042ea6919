/*
 * Callback whose behaviour is chosen by kind. Kind 0 turns a ConnectError into a connector state
 * for a server entry. Any other kind ignores the argument and builds a PlayerController from a
 * ChannelRepository and an AppContainer. The first and second slots hold differently typed objects
 * depending on the kind, and flag is forwarded in both branches.
 */
package unnamed;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class DelegatingFunction implements Callback {
  /**
   * Selects the branch in invoke. Every value other than 0 takes the player controller branch.
   */
  public final byte kind;

  public final Object first;

  public final Object second;

  public final boolean flag;

  public DelegatingFunction(byte kind, Object first, Object second, boolean flag) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.flag = flag;
  }

  @Override
  public final Object invoke(Object arg) {
    byte kind = this.kind;
    Object second = this.second;
    Object first = this.first;
    switch (kind) {
      case 0:
        {
          // For kind 0, first must be a MediaServerConnector, second a ServerEntry and the
          // argument a ConnectError. Otherwise these casts throw ClassCastException.
          MediaServerConnector connector = (MediaServerConnector) first;
          ConnectServer entry = (ConnectServer) second;
          ConnectError error = (ConnectError) arg;
          return MediaServerConnector.buildState(connector, entry, this.flag, null, error, 12);
        }
      default:
        {
          ChannelRepository repository = (ChannelRepository) first;
          AppContainer container = (AppContainer) second;
          ArrayList items = repository.items;
          // playerService, networkMonitor and recordingStore are read through getValue each time a
          // controller is built.
          PlayerService playerService = (PlayerService) container.playerService.getValue();
          ContentRepository contentRepository = container.contentRepository();
          Action onDismiss = container.onDismiss;
          GuideService guideService = container.guideService();
          ChannelStore channelStore = container.channelStore();
          kotlinx.coroutines.CoroutineScope scope = repository.scope;
          PlayerPreferences settingsStore = container.settingsStore();
          ContainerAction containerAction = new ContainerAction(container, (byte) 14);
          PlaybackSource source = repository.source;
          EventTracker tracker = repository.tracker;
          StaticAction staticAction = new StaticAction((byte) 9);
          ProfileManager profileManager = container.profileManager();
          // The profile comes from the profile manager's current selection at the moment of
          // invocation, so separate calls can produce controllers with different profiles.
          Profile profile = profileManager.stateFor(profileManager.selection.current()).profile;
          StreamResolver streamResolver = container.streamResolver();
          NetworkMonitor networkMonitor = (NetworkMonitor) container.networkMonitor.getValue();
          RecordingStore recordingStore = (RecordingStore) container.recordingStore.getValue();
          boolean flag = this.flag;
          return new PlayerController(items, playerService, contentRepository, onDismiss, guideService, channelStore, scope, settingsStore, containerAction, source, tracker, staticAction, profile, streamResolver, flag, networkMonitor, recordingStore);
        }
    }
  }
}
