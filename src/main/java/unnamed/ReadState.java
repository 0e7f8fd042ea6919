/*
 * Continuation for StateReader.read: resumeWith stores the result in value, sets the top bit of
 * bits, and calls read again with a null argument and this frame.
 */
package unnamed;

public final class ReadState extends ContinuationFrame {
  public final StateReader reader;
  public Object value;
  public int bits;

  public ReadState(StateReader stateReader, ContinuationFrame continuation) {
    super(continuation);
    this.reader = stateReader;
  }

  @Override
  public final Object resumeWith(Object result) {
    value = result;
    bits |= 0x80000000;
    return reader.read(null, this);
  }
}
