/*
 * CodeResult that wraps a single CodeValue; equality and hash delegate entirely to code, and
 * toString prints Code(code=...).
 */
package unnamed;

public final class CodeWrapper implements CodeResult {

    public final DevicePoll code;

    public CodeWrapper(DevicePoll codeValue) {
        this.code = codeValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CodeWrapper) && this.code.equals(((CodeWrapper) obj).code);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return "Code(code=" + this.code + ")";
    }
}
