/*
 * A pick result that carries the chosen server. equals, hashCode and toString all go through the
 * server alone, so results wrapping equal servers compare equal.
 */
package unnamed;

public final class PickFound implements PickResult {
  public final ServerInfo server;

  public PickFound(ServerInfo serverInfo) {
    this.server = serverInfo;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof PickFound) || !server.equals(((PickFound) obj).server)) {
        return false;
      }
      return true;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return server.hashCode();
  }

  @Override
  public final String toString() {
    return "PickFound(server=" + server + ")";
  }
}
