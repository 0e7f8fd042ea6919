/*
 * The base of a function reference adapted to a suspend transform (a `::Pair` handed to a flow's
 * combine), as R8 left its constructor: arity, owner, the JVM signature and the flags. The
 * reference's name is the signature's part before its '(' (kotlin's AdaptedFunctionReference takes
 * both).
 */
package unnamed;

import kotlin.jvm.internal.AdaptedFunctionReference;

public abstract class FunctionRef extends AdaptedFunctionReference {
    protected FunctionRef(int arity, Class owner, String signature, int flags) {
        super(arity, owner, signature.substring(0, Math.max(signature.indexOf('('), 0)), signature, flags);
    }
}
