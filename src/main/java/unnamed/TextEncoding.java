/*
 * Two text encodings, UTF-8 and Windows-1252, as plain constants without fields.
 */
package unnamed;

public enum TextEncoding  {

    UTF_8(),
    WINDOWS_1252()
    ;
}
