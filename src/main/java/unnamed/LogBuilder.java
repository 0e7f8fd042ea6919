/*
 * Fluent logging contract: build and withCause return a builder, and log emits a message together
 * with its arguments.
 */
package unnamed;

@SuppressWarnings("all")
public interface LogBuilder {
  LogBuilder build();
  LogBuilder withCause(Throwable cause);
  void log(String message, Object[] args);
}
