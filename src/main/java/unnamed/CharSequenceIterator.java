/*
 * Iterates over a TextHolder's text and yields each item as a new TextHolder. Mode 0 yields
 * position numbers and any other mode yields the characters themselves. For text ab, mode 0 yields
 * 0 then 1, and other modes yield a then b.
 */
package unnamed;

import java.util.Iterator;

public final class CharSequenceIterator implements Iterator {
    public final byte mode;
    public final TextHolder source;
    public int position;

    public CharSequenceIterator(TextHolder source, byte mode) {
        this.mode = mode;
        this.source = source;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0: {
                // The length is read on every call, so hasNext follows the current text.
                return position < source.text.length();
            }
            default: {
                String str = source.text;
                return position < str.length();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                if(position < source.text.length()) {
                    int i = position;
                    position = i + 1;
                    return new TextHolder(String.valueOf(i));
                }
                // Past the end, CodecModuleFactory.throwNoSuchElement is called, and the null
                // return is reached only if that returns.
                CodecModuleFactory.throwNoSuchElement();
                return null;
            }
            default: {
                String str = source.text;
                if(position < str.length()) {
                    int i = position;
                    position = i + 1;
                    return new TextHolder(String.valueOf(str.charAt(i)));
                }
                CodecModuleFactory.throwNoSuchElement();
                return null;
            }
        }
    }
}
