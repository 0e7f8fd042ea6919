/*
 * A one-method contract that maps a ConfigParams to a DatabaseConnection.
 */
package unnamed;

public interface ResponseMapper {

  DatabaseConnection map(ConfigParams dataSpec);

}
