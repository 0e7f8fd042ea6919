/*
 * The app's result of a request: FailedResult is its failure (a FailureKind), and ScreenRouter's
 * normalize reads its Success and FailureResult2 under the same name. It has no members; callers
 * tell results apart by their class. (Kotlin's kotlin.Result is another class: the Java files of
 * this package that use it import it by name, and no Kotlin file here names either.)
 */
package unnamed;

public interface Result {
}
