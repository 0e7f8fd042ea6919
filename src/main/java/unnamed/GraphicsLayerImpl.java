/*
 * Keeps one view's render layer in step with its size, position, pivot and transform, and records
 * its drawing. b builds the forward 4x4 transform into tempMatrix only while isClipped is set, and
 * a derives the inverse into matrix, caching a failed inversion as NaN. c and e flag the layer for
 * redraw by invalidating the view and registering the layer through f in the view's dirty-layer
 * lists. g then runs while the layer is registered: it pushes pivot, size, density and direction
 * into layerParams, records the draw and unregisters the layer. d moves the layer and notifies the
 * view's parent.
 */
package unnamed;

import android.os.Build;
import android.view.ViewParent;

public final class GraphicsLayerImpl implements LayerListener {
   /**
    * Inverse-transform buffer, allocated on the first call to a; a NaN first entry marks a
    * transform that could not be inverted.
    */
   public float[] matrix;
   /**
    * True while this layer sits in the view's dirty or postponed dirty list; only f changes it.
    */
   public boolean isRegistered;
   public int changeId;
   public Drawable drawParams;
   /**
    * Read by b as the stale-transform flag: b rebuilds only while it is true and clears it
    * afterwards.
    */
   public boolean isClipped;
   /**
    * When true, a recomputes the inverse; a clears it.
    */
   public boolean inverseDirty;
   public boolean pendingInvalidate;
   /**
    * Once true, c no longer invalidates the view or registers the layer.
    */
   public boolean isReleased;
   public LayerHandle layerParams;
   public final LayerFactory layerContext;
   public final View2 view;
   public SuspendFunction2 drawBlock;
   public Action invalidateBlock;
   /**
    * Packed size with the width in the high 32 bits and the height in the low 32 bits, as g
    * unpacks it.
    */
   public long size;
   /**
    * Forward-transform buffer that b fills in place and returns.
    */
   public final float[] tempMatrix;
   public Density density;
   public Allocator layoutDirection;
   public final ReusablePath reusablePath;
   public long pivotOffset;
   /**
    * Set by b from whether the transform is the identity, which lets a return the transform itself
    * instead of inverting it.
    */
   public boolean matrixIsSimple;
   public final LayerRunnable updateRunnable;

   public GraphicsLayerImpl(LayerHandle layerParams, LayerFactory layerContext, View2 view, SuspendFunction2 drawBlock, Action invalidateBlock) {
      this.layerParams = layerParams;
      this.layerContext = layerContext;
      this.view = view;
      this.drawBlock = drawBlock;
      this.invalidateBlock = invalidateBlock;
      // Both 32-bit halves hold 0x7FFFFFFF until e stores a real size.
      this.size = 9223372034707292159L;
      this.tempMatrix = MatrixFactory.create();
      this.density = CountLambdas.defaultScale();
      this.layoutDirection = Allocator.Ltr;
      this.reusablePath = new ReusablePath();
      this.pivotOffset = PivotOrigins.DEFAULT;
      this.matrixIsSimple = true;
      this.updateRunnable = new LayerRunnable(this, (byte)9);
   }

   // Returns the inverse of the layer transform, or null when it cannot be inverted.
   public final float[] a() {
      // The buffer is created lazily and then reused, so a allocates at most once.
      float[] inverse = this.matrix;
      if (inverse == null) {
         inverse = MatrixFactory.create();
         this.matrix = inverse;
      }

      // With a clean cache, the last inverse is reused unless the NaN marker records a failed
      // inversion.
      if (!this.inverseDirty) {
         if (Float.isNaN(inverse[0])) {
            return null;
         }
      } else {
         // Cleared first, so a failed inversion is also cached and not retried until the flag is
         // set again.
         this.inverseDirty = false;
         float[] transform = this.b();
         // An identity matrix is its own inverse, so the forward array is returned as is and the
         // inverse buffer is left untouched.
         if (this.matrixIsSimple) {
            return transform;
         }

         if (!MediaUtils.invertMatrix(transform, inverse)) {
            // NaN in the first slot is the failure marker that clean calls check.
            inverse[0] = Float.NaN;
            return null;
         }
      }

      return inverse;
   }

   // Rebuilds the layer transform from translation, rotation, scale and pivot when it is stale.
   public final float[] b() {
      // Without the flag, the previous matrix is returned unchanged.
      boolean dirty = this.isClipped;
      float[] transform = this.tempMatrix;
      if (dirty) {
         LayerHandle params = this.layerParams;
         long pivot = params.pivot;
         LayerImpl layer = params.layer;
         // Both halves' sign bits are cleared and the result is matched against a fixed marker
         // pattern; on a match, the pivot falls back to the centre of the current size.
         if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
            pivot = SizeMath.center(SizeConversions.toSize(this.size));
         }

         // The pivot packs the X float's bits in the high 32 bits and Y in the low 32 bits.
         float pivotX = Float.intBitsToFloat((int)(pivot >> 32));
         float pivotY = Float.intBitsToFloat((int)(pivot & 0xffffffffL));
         float translationX = layer.translationX();
         float translationY = layer.translationY();
         float rotationZ = layer.rotationZ();
         float rotationX = layer.rotationX();
         float rotationY = layer.rotationY();
         float scaleX = layer.scaleX();
         float scaleY = layer.scaleY();
         // Converts degrees to radians.
         double radiansZ = rotationZ * 0.017453292519943295;
         float sinZ = (float)Math.sin(radiansZ);
         float cosZ = (float)Math.cos(radiansZ);
         float negSinZ = -sinZ;
         // The translation components are rotated by the Z and X angles to give the translation
         // terms; the 0.0F terms are a zero Z translation.
         float rotatedY = translationY * cosZ - 0.0F * sinZ;
         float rotatedZ = 0.0F * cosZ + translationY * sinZ;
         double radiansX = rotationX * 0.017453292519943295;
         float sinX = (float)Math.sin(radiansX);
         float cosX = (float)Math.cos(radiansX);
         float negSinX = -sinX;
         float sinZSinX = sinZ * sinX;
         float sinZCosX = sinZ * cosX;
         float cosZSinX = cosZ * sinX;
         float cosZCosX = cosZ * cosX;
         float rotatedX = rotatedZ * sinX + translationX * cosX;
         float depth = rotatedZ * cosX + -translationX * sinX;
         double radiansY = rotationY * 0.017453292519943295;
         float sinY = (float)Math.sin(radiansY);
         float cosY = (float)Math.cos(radiansY);
         float negSinY = -sinY;
         // The upper-left 3x3 block holds the combined rotation: the first row is scaled by
         // scaleX, the second by scaleY, and the third is left unscaled.
         float m00 = (sinZSinX * sinY + cosX * cosY) * scaleX;
         float m01 = sinY * cosZ * scaleX;
         float m02 = (sinY * sinZCosX + cosY * negSinX) * scaleX;
         float m10 = (cosY * sinZSinX + negSinY * cosX) * scaleY;
         float m11 = cosZ * cosY * scaleY;
         float m12 = (cosY * sinZCosX + negSinY * negSinX) * scaleY;
         float m20 = cosZSinX * 1.0F;
         float m21 = negSinZ * 1.0F;
         float m22 = cosZCosX * 1.0F;
         // A buffer shorter than 16 entries is returned without being written, though the dirty
         // flag is still cleared.
         if (transform.length >= 16) {
            transform[0] = m00;
            transform[1] = m01;
            transform[2] = m02;
            transform[3] = 0.0F;
            transform[4] = m10;
            transform[5] = m11;
            transform[6] = m12;
            transform[7] = 0.0F;
            transform[8] = m20;
            transform[9] = m21;
            transform[10] = m22;
            transform[11] = 0.0F;
            float negPivotX = -pivotX;
            // Moves the pivot to the origin, applies rotation and scale, moves it back and adds
            // the translation, so the pivot stays fixed. Example: with no rotation, scaleX 2,
            // pivotX 10 and no translation, transform[12] = 2*-10 + 10 = -10, and x = 10 maps to
            // 2*10 - 10 = 10.
            transform[12] = m00 * negPivotX - pivotY * m10 + rotatedX + pivotX;
            transform[13] = m01 * negPivotX - pivotY * m11 + rotatedY + pivotY;
            transform[14] = negPivotX * m02 - pivotY * m12 + depth;
            transform[15] = 1.0F;
         }

         this.isClipped = false;
         // Computed after the write, so a can skip inversion for the identity.
         this.matrixIsSimple = MatrixChecks.isIdentity(transform);
      }

      return transform;
   }

   /**
    * Only an unregistered, unreleased layer invalidates the view and registers itself, so repeated
    * calls before g runs do nothing more.
    */
   public final void c() {
      if (!this.isRegistered && !this.isReleased) {
         this.view.invalidate();
         this.f(true);
      }

   }

   /**
    * Position packs x in the high 32 bits and y in the low 32 bits. The layer is moved only when
    * the position differs from the stored one, and it keeps the stored size.
    */
   public final void d(long position) {
      boolean tracing = View2.isTracing();
      View2 view = this.view;
      if (tracing) {
         view.markLayer(-4.0F);
      }

      LayerHandle params = this.layerParams;
      if (!PackedOffset.areSame(params.position, position)) {
         params.position = position;
         long currentSize = params.size;
         params.layer.setPosition((int)(position >> 32), (int)(position & 0xffffffffL), currentSize);
      }

      // On API 26 and later the parent is told through onDescendantInvalidated instead of
      // invalidating the whole view; with a null parent nothing is notified.
      if (Build.VERSION.SDK_INT >= 26) {
         ViewParent parent = view.getParent();
         if (parent != null) {
            parent.onDescendantInvalidated(view, view);
         }

         return;
      }

      view.invalidate();
   }

   /**
    * An unchanged size does nothing. A new size is stored and c schedules a redraw; g later pushes
    * the size to the layer.
    */
   public final void e(long size) {
      if (!PackedSize.areSame(size, this.size)) {
         if (View2.isTracing()) {
            this.view.markLayer(-4.0F);
         }

         this.size = size;
         this.c();
      }

   }

   /**
    * No-op when the flag already matches. Registration goes to dirtyLayers normally, or to the
    * lazily created postponed list while the view is drawing.
    */
   public final void f(boolean registered) {
      if (registered != this.isRegistered) {
         this.isRegistered = registered;
         View2 view = this.view;
         Listeners dirtyLayers = view.dirtyLayers;
         boolean drawing = view.isDrawingContent;
         if (!registered) {
            // While the view is drawing, only the flag is cleared and both lists are left as they
            // are.
            if (!drawing) {
               // The layer is removed from both lists, since registering during drawing may have
               // placed it in the postponed one.
               dirtyLayers.remove(this);
               Listeners postponed = view.postponedDirtyLayers;
               if (postponed != null) {
                  postponed.remove(this);
                  return;
               }
            }
         } else {
            if (!drawing) {
               dirtyLayers.add(this);
               return;
            }

            // While the view is drawing, new dirty layers are queued separately.
            Listeners postponed = view.postponedDirtyLayers;
            if (postponed == null) {
               postponed = new Listeners();
               view.postponedDirtyLayers = postponed;
            }

            postponed.add(this);
         }
      }

   }

   /**
    * Does nothing unless registered. Otherwise it syncs pending state into layerParams, records
    * the drawing, and unregisters so the next c can register again.
    */
   public final void g() {
      View2.isTracing();
      if (this.isRegistered) {
         // A non-default pivotOffset is a fraction of the size, and the pivot is refreshed only
         // when the size is about to change. Example: an offset of (0.5, 0.5) on a 200x100 size
         // gives a pivot of (100, 50).
         if (this.pivotOffset != PivotOrigins.DEFAULT && !PackedSize.areSame(this.layerParams.size, this.size)) {
            LayerHandle pivotParams = this.layerParams;
            float pivotX = Float.intBitsToFloat((int)(this.pivotOffset >> 32)) * (int)(this.size >> 32);
            float pivotY = Float.intBitsToFloat((int)(this.pivotOffset & 0xffffffffL)) * (int)(this.size & 0xffffffffL);
            // Repacks the pivot as float bits, X high and Y low, and pushes it to the layer only
            // when it differs.
            long highBits = Float.floatToRawIntBits(pivotX);
            long pivot = Float.floatToRawIntBits(pivotY) & 0xffffffffL | highBits << 32;
            if (!Duration.areSame(pivotParams.pivot, pivot)) {
               pivotParams.pivot = pivot;
               pivotParams.layer.setPivot(pivot);
            }
         }

         LayerHandle params = this.layerParams;
         Density density = this.density;
         Allocator direction = this.layoutDirection;
         long size = this.size;
         long currentSize = params.size;
         LayerImpl layer = params.layer;
         // A size change is applied by setting the position again with the new size.
         if (!PackedSize.areSame(currentSize, size)) {
            params.size = size;
            long position = params.position;
            layer.setPosition((int)(position >> 32), (int)(0xffffffffL & position), size);
            // When outlineSize equals the marker pattern, the outline is marked dirty and
            // updateOutline runs.
            if (params.outlineSize == 9205357640488583168L) {
               params.outlineDirty = true;
               params.updateOutline();
            }
         }

         params.density = density;
         params.layoutDirection = direction;
         // updateRunnable is installed as the draw block before recording.
         params.drawBlock = this.updateRunnable;
         layer.draw(density, direction, params, params.recordBlock);
         this.f(false);
      }
   }

}
