/*
 * The outcome of one package-installer session, as InstallResultReceiver reports it: the system
 * asks the user to confirm (ConfirmIntent), the install succeeded, was aborted, or failed.
 */
package com.tordavex.android.updater;

public interface InstallResult {
}
