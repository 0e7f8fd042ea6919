/*
 * Shared line-ending constants: pv forms of LF and CRLF, plus an er8 built on "\n".
 */
package unnamed;

public abstract class LineSeparators {
    public static final pv LF = pv.a("\n");
    public static final pv CRLF = pv.a("\r\n");

    public static final er8 NEWLINE_SPLITTER = new er8("\n");
}
