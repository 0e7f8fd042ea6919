/*
 * A value wrapper around a model count. Equality and hashCode use only models, and toString
 * renders it as Ai(models=n).
 */
package unnamed;

public final class ModelCount implements GuideOrigin {
    public final int models;

    public ModelCount(int models) {
        this.models = models;
    }

    @Override
    public final boolean equals(Object above) {
        if (this == above) {
            return true;
        } else if (!(above instanceof ModelCount)) {
            return false;
        } else {
            ModelCount other = (ModelCount)above;

            return this.models == other.models;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.models);
    }

    @Override
    public final String toString() {
        return ObjectMethods.wrapInt(this.models, "Ai(models=", ")");
    }
}
