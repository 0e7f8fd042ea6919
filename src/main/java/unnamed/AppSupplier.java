/*
 * Supplies one value from the app's object graph, picked by a type byte fixed at construction.
 * Types 0 and 3 read lazy values from the graph. Type 1 pairs the source and guide repositories in
 * a task, and type 2 wraps the content merger in a flow source and then a codec adapter. Every
 * other type reports whether the graph has an extension.
 */
package unnamed;

import com.tordavex.app.VersoApp;

public final class AppSupplier implements Action {
    public final byte type;
    public final VersoApp app;

    public AppSupplier(VersoApp versoApp, byte b) {
        this.type = b;
        this.app = versoApp;
    }

    @Override // unnamed.Action
    public final Object provide() {
        byte b = this.type;
        VersoApp versoApp = this.app;
        switch (b) {
            case 0:
                int i = VersoApp.startCount;
                return (Long) versoApp.getGraph().launchTime.getValue();
            case 1:
                int i2 = VersoApp.startCount;
                // Both repositories are fetched before the check below, and getClass on the source
                // repository throws NullPointerException if it is null.
                SourceRepository sourceRepository = versoApp.getGraph().repositories.sources();
                GuideRepository guideRepository = versoApp.getGraph().repositories.guide();
                sourceRepository.getClass();
                return new RepositoryTask(sourceRepository, guideRepository, (byte) 7);
            case 2:
                int i3 = VersoApp.startCount;
                ContentMerger contentMerger = (ContentMerger) versoApp.getGraph().repositories.contentMerger.getValue();
                // getClass throws NullPointerException on a null merger before any wrapper is
                // built.
                contentMerger.getClass();
                FlowSource flowSource = new FlowSource(contentMerger, (byte) 19);
                return new CodecAdapter(flowSource, versoApp, (byte) 13);
            case 3:
                int i4 = VersoApp.startCount;
                return (CallFactory) versoApp.getGraph().callFactory.getValue();
            case 4:
                // Types 4 through 7 and any other byte give the same answer; for example, type 9
                // returns true exactly when extension is non-null.
                return versoApp.getGraph().extension != null;
            case 5:
                return versoApp.getGraph().extension != null;
            case 6:
                return versoApp.getGraph().extension != null;
            default:
                return versoApp.getGraph().extension != null;
        }
    }
}
