/*
 * The add-a-source form submitted (SourceViewModel: a blank address, or an Xtream panel without user
 * name or password, fails as MISSING_FIELDS): the name typed (blank: the host stands for it), the
 * address, the kind of playlist and the panel's user name and password.
 */
package unnamed;

public final class SubmitEvent implements UiEvent {
    public final String name;
    public final String url;
    public final PlaylistType playlistType;
    public final String username;
    public final String password;

    public SubmitEvent(String name, String url, PlaylistType playlistType, String username, String password) {
        this.name = name;
        this.url = url;
        this.playlistType = playlistType;
        this.username = username;
        this.password = password;
    }
}
