/*
 * Annotation kept at runtime that holds one required discriminator string.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassDiscriminator {
    public String discriminator();
}
