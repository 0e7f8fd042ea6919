/*
 * Finds line ranges around a position: rangeAt goes forward from pos and rangeAfter goes back from
 * it, both skipping newline characters and returning the range through setRange. For example, in
 * "ab\ncd", rangeAt(2) skips the newline at 2 and gives [3,5], and rangeAfter(5) gives [3,5].
 */
package unnamed;

/**
 * Splits the text into ranges separated by newline characters.
 */
public final class LineBoundaryIterator extends TextSelection {
   public static LineBoundaryIterator instance;

   @Override
   public final int[] rangeAt(int pos) {
      int length = getText().length();
      // Returns null for empty text or a position at or past the end; negative positions are
      // clamped to 0.
      if (length > 0 && pos < length) {
         if (pos < 0) {
            pos = 0;
         }

         // Skips forward over newline characters so that the range starts on a line's first
         // character.
         for (; pos < length && getText().charAt(pos) == '\n' && (getText().charAt(pos) == '\n' || pos != 0 && getText().charAt(pos - 1) != '\n'); pos++) {
         }

         if (pos < length) {
            int end;
            // Extends end until the next position that ends a non-empty line, or the end of the
            // text.
            for (end = pos + 1; end < length && !this.isLineBoundary(end); end++) {
            }

            return this.setRange(pos, end);
         }
      }

      return null;
   }

   @Override
   public final int[] rangeAfter(int pos) {
      int length = getText().length();
      // Returns null for empty text or a position at or before 0; positions past the end are
      // clamped to the length.
      if (length > 0 && pos > 0) {
         if (pos > length) {
            pos = length;
         }

         // Steps back over trailing newlines until pos ends a non-empty line.
         for (; pos > 0 && getText().charAt(pos - 1) == '\n' && !this.isLineBoundary(pos); pos--) {
         }

         if (pos > 0) {
            int start;
            // Walks start back to the first character of that line, stopping just after the
            // previous newline or at 0.
            for (start = pos - 1; start > 0 && (getText().charAt(start) == '\n' || start != 0 && getText().charAt(start - 1) != '\n'); start--) {
            }

            return this.setRange(start, pos);
         }
      }

      return null;
   }

   // True when pos ends a non-empty line
   public final boolean isLineBoundary(int pos) {
      return pos > 0 && getText().charAt(pos - 1) != '\n' && (pos == getText().length() || getText().charAt(pos) == '\n');
   }
}
