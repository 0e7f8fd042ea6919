/*
 * Declares an abstract subclass of AppUtils3 that adds no members.
 */
package unnamed;

public abstract class AbstractRecord extends AppUtils3 {
}
