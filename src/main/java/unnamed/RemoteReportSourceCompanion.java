/*
 * The companion object of RemoteReportSource: the class's static holder, which carries no state of
 * its own.
 */
package unnamed;

public final class RemoteReportSourceCompanion {
}
