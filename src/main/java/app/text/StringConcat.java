package app.text;

/**
 * String outline of a data-class toString: the first five pieces in one builder.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder builder(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
