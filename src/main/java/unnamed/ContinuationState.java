/*
 * Continuation frame for a suspended ApiClient.fetch call; on resume it stores the result, marks
 * itself resumed and calls fetch again, passing itself so the call can carry on.
 */
package unnamed;

public final class ContinuationState extends Continuation2 {
   public ContinuationState(ApiClient client, Continuation2 completion) {
      super(completion);
      this.client = client;
   }

   public HttpResponseImpl response;
   public Object result;

   public final ApiClient client;
   public ApiClient clientRef;
   public int resultFlags;

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // The sign bit marks the call as resumed.
      this.resultFlags |= Integer.MIN_VALUE;
      return client.fetch(null, null, null, this);
   }
}
