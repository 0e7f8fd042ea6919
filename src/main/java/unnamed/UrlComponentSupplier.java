/*
 * Extracts one part of the URL string held in UrlParts, chosen by the type byte: 0 for the query,
 * 1 for the username, 2 for the password, and any other value for the fragment. Each part is cut
 * straight out of source.url by character positions, so it keeps the text exactly as written in
 * the URL. A missing query or fragment yields an empty string. The username and password yield
 * null when the parsed field is null, and an empty string when it is empty.
 */
package unnamed;

public final class UrlComponentSupplier implements Action {
    public final byte type;
    public final UrlParts source;

    public UrlComponentSupplier(UrlParts url, byte type) {
        this.type = type;
        this.source = url;
    }

    @Override
    public final Object get() {
        byte type = this.type;
        String value = null;
        String passwordVal = "";
        UrlParts source = this.source;
        switch (type) {
            case 0:
                {
                    String url = source.url;
                    int queryStart = StringUtils.indexOf(url, '?', 0, 6) + 1;
                    if (queryStart != 0) {
                        // The '#' search starts after the '?', so only the query's tail is
                        // scanned.
                        int hashIndex = StringUtils.indexOf(url, '#', queryStart, 4);
                        if (hashIndex == -1) {
                            passwordVal = url.substring(queryStart);
                        } else {
                            passwordVal = url.substring(queryStart, hashIndex);
                        }
                    }
                    return passwordVal;
                }
            case 1:
                {
                    String url = source.url;
                    String username = source.username;
                    if (username != null) {
                        if (username.length() == 0) {
                            value = "";
                        } else {
                            int start = source.scheme.name.length() + 3;
                            value = url.substring(start, StringUtils.indexOfAny(url, new char[]{':', '@'}, start, 4));
                        }
                    }
                    return value;
                }
            case 2:
                {
                    String url = source.url;
                    String password = source.password;
                    if (password != null) {
                        if (password.length() == 0) {
                            value = "";
                        } else {
                            value = url.substring(StringUtils.indexOf(url, ':', source.scheme.name.length() + 3, 4) + 1, StringUtils.indexOf(url, '@', 0, 6));
                        }
                    }
                    return value;
                }
            default:
                {
                    String url = source.url;
                    int fragmentStart = StringUtils.indexOf(url, '#', 0, 6) + 1;
                    return fragmentStart != 0 ? url.substring(fragmentStart) : passwordVal;
                }
        }
    }
}
