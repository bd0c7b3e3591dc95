/*
 * Wraps a map of tags as a value whose equality, hash code and string form come straight from the
 * map, with EMPTY as a shared instance over an empty map. RequestOptions hashes tagMap directly,
 * which yields the same number as hashCode here.
 */
package app.image.request;

import java.util.Map;


public final class Tags {
    public static final Tags EMPTY = new Tags(kotlin.collections.MapsKt.emptyMap());
    public final Map tagMap;

    public Tags(Map tagMap) {
        this.tagMap = tagMap;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Identity is equal; otherwise only another Tags holding an equal map matches.
        if (this != other) {
            if (other instanceof Tags) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tagMap, ((Tags) other).tagMap)) {
                    result = false;
                } else {
                    result = true;
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.tagMap.hashCode();
    }

    @Override
    public final String toString() {
        return "Tags(tags=" + this.tagMap + ')';
    }
}
