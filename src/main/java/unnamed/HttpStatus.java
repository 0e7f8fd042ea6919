/*
 * Value type that carries an HTTP status code as a LoadFailure; two instances are equal exactly
 * when their status codes match.
 */
package unnamed;

public final class HttpStatus implements LoadFailure {
   public final int status;

   public HttpStatus(int status) {
      this.status = status;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HttpStatus)) {
         return false;
      } else {
         HttpStatus that = (HttpStatus)other;
         return this.status == that.status;
      }
   }

   @Override
   public final int hashCode() {
      // Hashing only status keeps hashCode consistent with equals, which also compares nothing
      // else.
      return Integer.hashCode(this.status);
   }

   @Override
   public final String toString() {
      return HashMixer.formatInt(this.status, "Http(status=", ")");
   }
}
