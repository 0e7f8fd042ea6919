/*
 * Abstract base model whose only addition is the constant NONE, equal to 0.
 */
package unnamed;

public abstract class BaseConstants extends BaseModel implements ModelContract {
    public static final int NONE = 0;
}
