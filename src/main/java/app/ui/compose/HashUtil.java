package app.ui.compose;

/**
 * String and hash outlines shared by the data classes' equals/hashCode/toString and a few labels.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /**
     * One step of a data-class hash: (h + o.hashCode()) * m, with 0 for null.
     */
    public static int combine(int h, int m, Object o) {
        return (h + (o == null ? 0 : o.hashCode())) * m;
    }

    public static String appendTail(StringBuilder builder, String value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, String value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String joinLabel(String prefix, String label) {
        return prefix + label;
    }
}
