/*
 * Failed fetch outcome that wraps an ApiError; two instances are equal exactly when their errors
 * are equal, and the hash is the error's hash.
 */
package unnamed;

public final class Failed implements FetchOutcome {
   public final ApiError error;

   public Failed(ApiError error) {
      this.error = error;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Failed) {
            Failed failed = (Failed)other;
            // error must be non-null, since equals and hashCode both call methods on it.
            if (this.error.equals(failed.error)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.error.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Failed(error=");
      builder.append(this.error);
      builder.append(")");
      return builder.toString();
   }
}
