/*
 * Declares a dispatcher that flushes, answers two-integer queries and registers listeners.
 */
package unnamed;

public interface Dispatcher {
   CoreHelpers MARKER = new CoreHelpers((byte)29);

   void flush();

   SampleSink query(int first, int second);

   void accept(Listener2 listener);
}
