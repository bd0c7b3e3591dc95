/*
 * Holds the outcome of an image request that produced a drawable, together with the request it
 * came from, a data source code, memory and disk cache keys and two flags, and gives it value
 * semantics. Two results are equal only when all seven fields match, and hashCode folds the same
 * seven fields in the same order, so equal results hash alike.
 */
package app.image.request;

import android.graphics.drawable.Drawable;

public final class DrawableResult extends ImageResult {
    public final Drawable drawable;
    public final ImageRequest source;
    public final int dataSource;
    public final q5.b_2 memoryKey;
    public final String diskKey;
    public final boolean isSampled;
    public final boolean isPlaceholder;

    public DrawableResult(Drawable drawable, ImageRequest source,
                          int dataSource, q5.b_2 memoryKey,
                          String diskKey, boolean isSampled,
                          boolean isPlaceholder) {
        this.drawable = drawable;
        this.source = source;
        this.dataSource = dataSource;
        this.memoryKey = memoryKey;
        this.diskKey = diskKey;
        this.isSampled = isSampled;
        this.isPlaceholder = isPlaceholder;
    }

    /**
     * Returns the request stored at construction, satisfying the ImageResult contract without any
     * lookup.
     */
    @Override
    public final ImageRequest getSource() {
        return this.source;
    }

    @Override
    public final boolean equals(Object other) {
        // Starts true so that comparing an instance with itself returns at once; a different type
        // or any single differing field turns it false.
        boolean result = true;

        if (this != other) {
            if (other instanceof DrawableResult) {
                if (!(g9.o_2.b(this.drawable, ((DrawableResult) other).drawable)) ||
                        (!(g9.o_2.b(this.source, ((DrawableResult) other).source))) ||
                        (this.dataSource != ((DrawableResult) other).dataSource) ||
                        (!(g9.o_2.b(this.memoryKey, ((DrawableResult) other).memoryKey))) ||
                        (!(g9.o_2.b(this.diskKey, ((DrawableResult) other).diskKey))) ||
                        (this.isSampled != ((DrawableResult) other).isSampled) ||
                        (this.isPlaceholder != ((DrawableResult) other).isPlaceholder)) {
                    result = false;
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Uses the multiply-by-31 scheme. A null memoryKey or diskKey adds 0, and each boolean
        // adds 1231 for true or 1237 for false, the values Boolean.hashCode gives. For example, an
        // unsampled result that is not a placeholder adds 1237 in both of the last two steps.
        // drawable and source are dereferenced directly, so neither may be null here.
        return (((((this.drawable.hashCode() * 31 + this.source.hashCode()) * 31
                + n2.h_2.a(this.dataSource)) * 31
                + (this.memoryKey != null ? this.memoryKey.hashCode() : 0)) * 31
                + (this.diskKey != null ? this.diskKey.hashCode() : 0)) * 31
                + (this.isSampled ? 1231 : 1237)) * 31
                + (this.isPlaceholder ? 1231 : 1237);
    }
}
