/*
 * Renderers factory of the media3 engine: media3's default renderers with the extension (ffmpeg)
 * renderers switched on by extensionsEnabled and decoder fallback by fallbackEnabled. Audio goes
 * through an AudioOffset sink, which it hands to the adapter for setAudioDelay, and subtitles go to
 * the adapter's own cue buffer instead of the player's listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;

public final class ConfigParams extends DefaultRenderersFactory {
    public final MediaPlayerAdapter adapter;
    public boolean extensionsEnabled;
    public boolean fallbackEnabled;

    public ConfigParams(Context context, MediaPlayerAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoListener, AudioRendererEventListener audioListener, TextOutput textOutput, MetadataOutput metadataOutput) {
        setExtensionRendererMode(this.extensionsEnabled ? EXTENSION_RENDERER_MODE_ON : EXTENSION_RENDERER_MODE_OFF);
        setEnableDecoderFallback(this.fallbackEnabled);
        return super.createRenderers(eventHandler, videoListener, audioListener, textOutput, metadataOutput);
    }

    @Override
    protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioOutputPlaybackParams) {
        AudioOffset sink = new AudioOffset(super.buildAudioSink(context, enableFloatOutput, enableAudioOutputPlaybackParams));
        this.adapter.audioDelay = sink;
        return sink;
    }

    @Override
    protected void buildTextRenderers(Context context, TextOutput output, Looper outputLooper, int extensionRendererMode, ArrayList<Renderer> out) {
        super.buildTextRenderers(context, this.adapter.cueQueue, outputLooper, extensionRendererMode, out);
    }
}
