/*
 * Wraps another Action and post-processes its result, with kind selecting the step. It either
 * checks a preferences file path, turns a DataStoreFile into a File, runs the source and discards
 * its result, or returns an empty list when the source fails peer verification.
 */
package unnamed;

import java.io.File;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class PreferencesFileSupplier implements Action {
    public final byte kind;
    public final Action source;

    public PreferencesFileSupplier(final Action source, final byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final File absolutePath = (File) this.source.invoke();
                absolutePath.getClass();
                final String name = absolutePath.getName();
                name.getClass();
                File absoluteFile;
                // Any kind other than 0, 1 or 2 lands here. The text after the last dot must be
                // preferences_pb: settings.preferences_pb passes, while settings.pb, or a name
                // with no dot, is reported and yields null.
                if (StringUtils.substringAfterLast('.', name, "").equals("preferences_pb")) {
                    absoluteFile = absolutePath.getAbsoluteFile();
                    absoluteFile.getClass();
                } else {
                    IllegalStateReporter.report("File extension for file: ", absolutePath, " does not match required extension for Preferences file: preferences_pb");
                    absoluteFile = null;
                }
                return absoluteFile;
            }
            case 2: {
                return ((DataStoreFile) this.source.invoke()).toFile();
            }
            case 1: {
                this.source.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                List o;
                try {
                    // lets javac accept the checked catch below
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    o = (List) this.source.invoke();
                } catch (SSLPeerUnverifiedException ex) {
                    o = EmptyList.INSTANCE;
                }
                return o;
            }
        }
    }
}
