/*
 * Declares a single method that hands callers a StreamSource to read from.
 */
package unnamed;

public interface DataSourceProvider {
    StreamSource getDataSource();
}
