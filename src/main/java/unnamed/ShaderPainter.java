/*
 * Fills an area with a shader that depends on its size and caches it. applyTo calls createShader
 * only when nothing is cached or the size differs from lastSize, and drops the cache when the size
 * is unspecified. It then forces the paint color to transparent, installs the cached shader if the
 * paint holds a different one, and sets alpha only when it changed.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Fills the drawn area with a shader created for the current size; the shader is only recreated when the
 * size changes.
 */
public abstract class ShaderPainter extends DrawPainter {
  public abstract Shader createShader(long size);

  public DefaultsHolder shaderHolder;

  /**
   * Starts at the same constant that is written back whenever the size is unspecified.
   */
  public long lastSize = 9205357640488583168L;

  @Override
  public final void applyTo(float alpha, long size, PaintHolder paint) {
    DefaultsHolder holder = this.shaderHolder;
    if (holder == null || !SizeChecks.sameSize(this.lastSize, size)) {
      if (SizeChecks.isUnspecified(size)) {
        holder = null;
        this.shaderHolder = null;
        this.lastSize = 9205357640488583168L;
      } else {
        holder = this.shaderHolder;
        if (holder == null) {
          // The holder is created once and kept across size changes; only its value is replaced
          // with each new shader.
          holder = new DefaultsHolder((byte) 14, false);
          this.shaderHolder = holder;
        }

        Shader shader = this.createShader(size);
        holder.value = shader;
        this.shaderHolder = holder;
        this.lastSize = size;
      }
    }

    long color = paint.getColor();
    long transparent = Color2.transparent;
    // The color is cleared to transparent, so only the shader supplies the fill.
    if (!LongCompare.equalsLong(color, transparent)) {
      paint.setColor(transparent);
    }

    Shader currentShader = (Shader) paint.shader;
    Shader other;
    if (holder != null) {
      other = (Shader) holder.value;
    } else {
      other = null;
    }

    if (!CommonUtils.areEqual(currentShader, other)) {
      Shader newShader;
      if (holder != null) {
        newShader = (Shader) holder.value;
      } else {
        newShader = null;
      }
      paint.setShader(newShader);
    }

    int currentAlpha = ((Paint) paint.paint).getAlpha();
    // Paint alpha is an int from 0 to 255, so 128 gives about 0.502, which differs from 0.5, and
    // setAlpha still runs in that case.
    float otherAlpha = currentAlpha / 255.0F;
    if (otherAlpha == alpha) {
      // No changes in the alpha values, no need to update the paint object
      return;
    }
    paint.setAlpha(alpha);
  }

  public ShaderPainter() {
  }
}
