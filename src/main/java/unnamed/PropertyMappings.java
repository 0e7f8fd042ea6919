/*
 * Holds one shared PropertyMap built at class load from FieldTypes and Defaults.
 */
package unnamed;

public abstract class PropertyMappings {
   public static final PropertyMap DEFAULT_MAPPING;

   static {
      DEFAULT_MAPPING = new PropertyMap(FieldTypes.STRING, FieldTypes.MESSAGE, Defaults.instance());
   }
}
