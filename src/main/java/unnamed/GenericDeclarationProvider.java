/*
 * Supplies a reflective GenericDeclaration on request; fetching it may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.GenericDeclaration;

public interface GenericDeclarationProvider {
    GenericDeclaration getDeclaration() throws IOException;
}
