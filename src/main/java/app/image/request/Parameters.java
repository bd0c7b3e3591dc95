/*
 * Wraps a map of parameter entries as a value: equality and hashCode delegate entirely to the map,
 * and toString prints it. EMPTY is one shared instance over an empty map. Iteration rebuilds a
 * list of key/value pairs from the map on every call.
 */
package app.image.request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;


public final class Parameters implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    /**
     * Shared instance for the no-parameters case; any other Parameters over an empty map still
     * equals it through the map comparison.
     */
    public static final Parameters EMPTY = new Parameters(kotlin.collections.MapsKt.emptyMap());
    public final Map entries;

    public Parameters(Map entries) {
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Identity is equal; otherwise only another Parameters whose map is equal matches.
        if (this != other) {
            if (other instanceof Parameters) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.entries, ((Parameters) other).entries)) {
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
        return this.entries.hashCode();
    }

    @Override
    public final Iterator iterator() {
        // Builds the pairs eagerly into a list presized to the entry count, so an iterator already
        // returned is unaffected by later changes to the map.
        ArrayList pairs = new ArrayList(this.entries.size());
        Iterator entryIterator = this.entries.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = ((Map.Entry) entryIterator.next());
            // Keys are cast to String, so a map with a non-String key throws ClassCastException
            // here.
            String key = (String) entry.getKey();
            // only null values are accepted
            if (entry.getValue() != null) {
                throw new ClassCastException();
            }
            pairs.add(new kotlin.Pair(key, null));
        }

        return pairs.iterator();
    }

    @Override
    public final String toString() {
        return "Parameters(entries=" + this.entries + ')';
    }
}
