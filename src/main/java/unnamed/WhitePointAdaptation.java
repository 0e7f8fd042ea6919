/*
 * Converts colors between two RGB color spaces through one precomputed 3x3 matrix. The constructor
 * combines the source's to-XYZ transform with the destination's from-XYZ transform, adapting each
 * side to D50 first when the white points differ. convert then linearizes the source channels,
 * applies the matrix and re-encodes the result for the destination.
 */
package unnamed;

public final class WhitePointAdaptation extends ColorConnector {
   public final RgbColorSpace source;
   public final RgbColorSpace destination;
   public final float[] matrix;

   public WhitePointAdaptation(RgbColorSpace source, RgbColorSpace destination) {
      super(destination, source, destination, null);
      this.source = source;
      this.destination = destination;
      float[] adaptation = (float[])LockHolder.adaptation.matrix;
      ReferenceWhite sourceWhite = source.whitePoint;
      float[] sourceToXyz = source.transform;
      ReferenceWhite destinationWhite = destination.whitePoint;
      float[] destinationFromXyz = destination.inverseTransform;
      float[] result;
      if (ResponseLoader.whitePointsEqual(sourceWhite, destinationWhite)) {
         // Matching white points need no adaptation: the matrix is destination-from-XYZ times
         // source-to-XYZ.
         result = ResponseLoader.multiply3x3(destinationFromXyz, sourceToXyz);
      } else {
         float[] sourceXyz = sourceWhite.toXyz();
         float[] destinationXyz = destinationWhite.toXyz();
         ReferenceWhite reference = ComposeUtils2.d50White;
         // both sides are adapted to the D50 white point (XYZ below) before combining
         float[] sourceAdapted = !ResponseLoader.whitePointsEqual(sourceWhite, reference)
               ? ResponseLoader.multiply3x3(ResponseLoader.chromaticAdaptation(adaptation, sourceXyz, new float[]{0.964212F, 1.0F, 0.825188F}), sourceToXyz)
               : sourceToXyz;
         // When adaptation is needed, the destination side is rebuilt as the inverse of its
         // adapted to-XYZ transform.
         result = ResponseLoader.multiply3x3(
               !ResponseLoader.whitePointsEqual(destinationWhite, reference)
                     ? ResponseLoader.inverse3x3(ResponseLoader.multiply3x3(ResponseLoader.chromaticAdaptation(adaptation, destinationXyz, new float[]{0.964212F, 1.0F, 0.825188F}), destination.transform))
                     : destinationFromXyz,
               sourceAdapted);
      }

      this.matrix = result;
   }

   @Override
   public final long convert(long color) {
      float red = TimeDefaults.red(color);
      float green = TimeDefaults.green(color);
      float blue = TimeDefaults.blue(color);
      float alpha = TimeDefaults.alpha(color);
      TransferFunction decode = this.source.decodeTransfer;
      float linearRed = (float)decode.apply(red);
      float linearGreen = (float)decode.apply(green);
      float linearBlue = (float)decode.apply(blue);
      float[] matrix = this.matrix;
      // The matrix is column-major, so matrix[0], matrix[3] and matrix[6] weight red, green and
      // blue for the first output; despite their names, x, y and z are linear destination RGB
      // values.
      float x = matrix[6] * linearBlue + (matrix[3] * linearGreen + matrix[0] * linearRed);
      float y = matrix[7] * linearBlue + (matrix[4] * linearGreen + matrix[1] * linearRed);
      float z = matrix[8] * linearBlue + (matrix[5] * linearGreen + matrix[2] * linearRed);
      RgbColorSpace destination = this.destination;
      TransferFunction encode = destination.encodeTransfer;
      // Alpha passes through unchanged; only the three color channels are transformed.
      return ComposeUtils.packColor((float)encode.apply(x), (float)encode.apply(y), (float)encode.apply(z), alpha, destination);
   }
}
