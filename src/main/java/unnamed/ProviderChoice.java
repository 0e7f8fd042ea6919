package unnamed;

/**
 * Value type for one provider option: an id, a display name, and whether the option stands for all
 * providers. Equality, hash and text all use these three fields.
 */
public final class ProviderChoice {
    public final String id;
    public final String name;
    public final boolean all;

    public ProviderChoice(String id, String name, boolean all) {
        // Calling getClass() on a null id or name throws NullPointerException, so a constructed
        // instance never holds null for either.
        id.getClass();
        name.getClass();
        this.id = id;
        this.name = name;
        this.all = all;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderChoice)) {
            return false;
        }
        ProviderChoice choice = (ProviderChoice) other;
        return EqualityUtils.areEqual(this.id, choice.id) && EqualityUtils.areEqual(this.name, choice.name) && this.all == choice.all;
    }

    @Override
    public final int hashCode() {
        // Folds id, then name, then all, the same order in which equals checks them.
        return Boolean.hashCode(this.all) + HashHelper.combineString(this.id.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        return HashHelper.appendTail(ExceptionUtils.builderOf("ProviderChoice(id=", this.id, ", name=", this.name, ", all="), this.all, ")");
    }
}
