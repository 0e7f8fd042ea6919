/*
 * The delegate a DependencyBinder holds once something assigns it (null until then). Its companion
 * is touched when a binder is made (class initialisation); the tree calls no other member.
 */
package unnamed;

public interface BindingDelegate {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }
    }
}
