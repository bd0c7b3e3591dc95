/*
 * Bundles every setting that shapes how an image is decoded and cached: context, bitmap config and
 * color space, size and scale, three pixel flags, a disk cache key, transformations, tags,
 * parameters and three cache policy codes. Instances compare by value: equals checks the fields in
 * declaration order and stops at the first mismatch, and hashCode mixes the same fields with the
 * multiply-by-31 scheme. Tags and Parameters contribute through their wrapped maps, so options
 * built from equal maps compare and hash alike.
 */
package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import ha.v_2;

import java.util.Arrays;

public final class RequestOptions {
    public final Context context;
    public final Bitmap.Config bitmapConfig;
    public final ColorSpace colorSpace;
    public final t5.f_2 size;
    public final int scale;
    public final boolean premultiplied;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final String diskCacheKey;
    public final v_2 transformations;
    public final Tags tags;
    public final Parameters parameters;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    public RequestOptions(Context context, Bitmap.Config bitmapConfig, ColorSpace colorSpace,
                          t5.f_2 size, int scale, boolean premultiplied,
                          boolean allowHardware, boolean allowRgb565, String diskCacheKey,
                          v_2 transformations, Tags tags, Parameters parameters,
                          int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy) {
        this.context = context;
        this.bitmapConfig = bitmapConfig;
        this.colorSpace = colorSpace;
        this.size = size;
        this.scale = scale;
        this.premultiplied = premultiplied;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.diskCacheKey = diskCacheKey;
        this.transformations = transformations;
        this.tags = tags;
        this.parameters = parameters;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Identity short-circuits to true before any field is read.
        if (this != other) {
            if (other instanceof RequestOptions) {
                RequestOptions options = (RequestOptions) other;
                // Color space is compared only on API 26 and above; on older releases two options
                // that differ only in colorSpace are equal.
                if ((g9.o_2.b(this.context, options.context)) &&
                        (this.bitmapConfig == options.bitmapConfig) &&
                        ((Build.VERSION.SDK_INT < 26) ||
                                (g9.o_2.b(this.colorSpace, options.colorSpace))) &&
                        (g9.o_2.b(this.size, options.size)) &&
                        (this.scale == options.scale) &&
                        (this.premultiplied == options.premultiplied) &&
                        (this.allowHardware == options.allowHardware) &&
                        (this.allowRgb565 == options.allowRgb565) &&
                        (g9.o_2.b(this.diskCacheKey, options.diskCacheKey)) &&
                        (g9.o_2.b(this.transformations, options.transformations)) &&
                        (g9.o_2.b(this.tags, options.tags)) &&
                        (g9.o_2.b(this.parameters, options.parameters)) &&
                        (this.memoryCachePolicy == options.memoryCachePolicy) &&
                        (this.diskCachePolicy == options.diskCachePolicy)) {
                    // Reached only when every earlier field matched, so the network policy decides
                    // the result last.
                    result = this.networkCachePolicy == options.networkCachePolicy;
                } else {
                    result = false;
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
        int colorSpaceHash;
        // context and bitmapConfig are dereferenced without a null check, so both must be set
        // before hashing.
        int base = ((this.context.hashCode()) * 31) + this.bitmapConfig.hashCode();
        // colorSpace is optional and contributes 0 when null.
        if (this.colorSpace != null) {
            colorSpaceHash = this.colorSpace.hashCode();
        } else {
            colorSpaceHash = 0;
        }

        // The transformations' m array hashes by content through Arrays.hashCode, and tags and
        // parameters hash through their maps, giving the same numbers as Tags.hashCode and
        // Parameters.hashCode. Each boolean adds 1231 or 1237.
        return ((((((((((((base * 31 + colorSpaceHash) * 31 + this.size.hashCode()) * 31
                + n2.h_2.a(this.scale)) * 31
                + (this.premultiplied ? 1231 : 1237)) * 31
                + (this.allowHardware ? 1231 : 1237)) * 31
                + (this.allowRgb565 ? 1231 : 1237)) * 31
                + (this.diskCacheKey != null ? this.diskCacheKey.hashCode() : 0)) * 31
                + Arrays.hashCode(this.transformations.m)) * 31
                + this.tags.tagMap.hashCode()) * 31
                + this.parameters.entries.hashCode()) * 31
                + n2.h_2.a(this.memoryCachePolicy)) * 31
                + n2.h_2.a(this.diskCachePolicy)) * 31
                + n2.h_2.a(this.networkCachePolicy);
    }
}
