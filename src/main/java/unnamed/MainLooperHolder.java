/*
 * Keeps one shared instance, built once on class load, that pairs a ComposerEmpty dispatcher with
 * the Android main-thread Looper; both fields are final after construction.
 */
package unnamed;

import android.os.Looper;

public final class MainLooperHolder {

    public static final MainLooperHolder INSTANCE;
    public final ComposerEmpty dispatcher;
    public final Looper looper;

    static

    {
        ComposerEmpty dispatcher = new ComposerEmpty((byte) 20);
        Looper mainLooper = Looper.getMainLooper();
        INSTANCE = new MainLooperHolder(dispatcher, mainLooper);
    }

    public MainLooperHolder(ComposerEmpty dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
        this.looper = looper;
    }
}
