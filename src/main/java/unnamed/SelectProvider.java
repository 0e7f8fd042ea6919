/*
 * A value object that names a provider by id. Equality and hash code depend on id alone, so two
 * instances with the same id are interchangeable, including as map keys.
 */
package unnamed;

public final class SelectProvider implements GuideAction {
  public final String id;

  public SelectProvider(String str) {
    this.id = str;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof SelectProvider) || !id.equals(((SelectProvider) obj).id)) {
        return false;
      }
      return true;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return id.hashCode();
  }

  @Override
  public final String toString() {
    return TextConcat.concat("SelectProvider(id=", id, ")");
  }
}
