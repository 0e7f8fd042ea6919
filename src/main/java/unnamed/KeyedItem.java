/*
 * A browse category that offers the key it is looked up by; a folder's key is its remote id
 * behind an "f:" prefix (FolderRef).
 */
package unnamed;

public interface KeyedItem extends MovieCategory {
    String getKey();
}
