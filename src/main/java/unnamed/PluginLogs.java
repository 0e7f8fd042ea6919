/*
 * Holds one shared logger created under the Ktor DefaultRequest plugin name.
 */
package unnamed;

public abstract class PluginLogs {
   public static final Logger3 DEFAULT_REQUEST_LOG;

   static {
      DEFAULT_REQUEST_LOG = PlatformLogFactory.newLogger("io.ktor.client.plugins.DefaultRequest");
   }
}
