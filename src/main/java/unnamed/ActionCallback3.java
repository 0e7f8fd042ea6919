/*
 * R8's one-argument lambda type (kotlin's Function1 under the renamer's name): a section source of the
 * search screen (GuideSections), the section list itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionCallback3 extends Function1<Object, Object> {
}
