package util;

/**
 * Joins the given parts in order; callers append the rest.
 */
public final class UrlBuilder {
    public static StringBuilder build(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
