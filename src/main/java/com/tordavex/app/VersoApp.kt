/*
 * Application entry that builds the AppContainer on a separate thread and runs startup work in a
 * supervisor scope. It also gives Coil an image loader that can fetch ImageSource values and sheds
 * caches under memory pressure. The graph getter blocks until the container exists, which is why
 * memory callbacks check the future first.
 */
package com.tordavex.app

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.SystemClock
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import java.util.concurrent.FutureTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContainer
import unnamed.dispatcher
import unnamed.refreshWindow
import unnamed.AppUtils
import coil3.Uri as ImageSource
import coil3.network.okhttp.OkHttpNetworkFetcherFactory as ImageSourceFetcherFactory
import okhttp3.OkHttpClient
import unnamed.ModuleTable
import unnamed.TimeUtils

class VersoApp : Application(), SingletonImageLoader.Factory {
    /**
     * Run by onCreate, and graph blocks on get() until it completes. A constructor exception is
     * rethrown from every later get as an ExecutionException.
     */
    private val graphFuture = FutureTask {
        AppContainer(this)
    }

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope's others.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val scheduler = ModuleTable { this }

    @JvmField
    var lastSync: Long = SystemClock.elapsedRealtime()

    override fun newImageLoader(context: PlatformContext): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                // Passing a lambda instead of graph means building the loader doesn't itself call
                // graph.
                add(ImageSourceFetcherFactory(callFactory = { graph.callFactory.value as OkHttpClient }), ImageSource::class)
            }
            .build()
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(AppUtils.wrap(context))
    }

    suspend fun runStartupTasks() {
        // When launched from onCreate, this runs on the Default dispatcher, so waiting for the
        // container blocks a worker thread, not the main thread.
        val container = graph
        container.initialize()
        container.startCloudSync(appScope)
        container.startWatchedSync(appScope)
        scheduler.start()
    }

    val graph: AppContainer
        get() = graphFuture.get()

    suspend fun purgeStaleCache() {
        if (!graph.scheduler.isBusy) return
        val start = TimeUtils.startOfDayMillis(System.currentTimeMillis())
        // 36 hours after the start of today.
        val end = TimeUtils.startOfDayMillis(start + 129_600_000L)
        try {
            val repository = graph.scheduler.sportsRepository
            withContext(repository.dispatcher) {
                repository.refreshWindow(start, end)
            }
        } catch (exception: Throwable) {
            // Failures are ignored.
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Building the container on its own thread keeps that work off onCreate.
        Thread({ graphFuture.run() }, "verso-graph").start()
        appScope.launch {
            runStartupTasks()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND && graphFuture.isDone) {
            val container = graph
            container.mainScope.launch {
                container.cacheLimit()
            }
        }
        // TRIM_MEMORY_RUNNING_LOW is below TRIM_MEMORY_BACKGROUND, so this check also fires for
        // background and higher levels.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && graphFuture.isDone) {
            val container = this.graph
            container.scheduler.cacheHolder.cache = null
        }
    }

    /**
     * The process's end where the platform reports one (emulated processes and the test host; a
     * device simply kills the process): the app's scope ends, and with it the startup tasks and the
     * cloud sync loop they started.
     */
    override fun onTerminate() {
        appScope.cancel()
        super.onTerminate()
    }

    companion object {
        /** Read (and unused) by the Java lambda classes over the app (AppSupplier, FrameCallback, AppContinuation): a static of the class, value never used. */
        @JvmField
        val startCount: Int = 0
    }
}
