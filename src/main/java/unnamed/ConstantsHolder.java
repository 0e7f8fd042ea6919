/*
 * Creates two shared constants once, at class initialization, each built with kind code 11.
 */
package unnamed;

@SuppressWarnings("all")
public final class ConstantsHolder {
  public static final PlatformProvider first;

  public static final WorkerDefaults second;

  static {
    PlatformProvider provider = new PlatformProvider((byte) 11);
    first = provider;
    WorkerDefaults defaults = new WorkerDefaults((byte) 11);
    second = defaults;
  }
}
