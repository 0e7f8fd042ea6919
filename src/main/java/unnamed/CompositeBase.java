/*
 * Abstract base joining the database connection and component contracts.
 */
package unnamed;

public abstract class CompositeBase implements DatabaseConnection, Component {
}
