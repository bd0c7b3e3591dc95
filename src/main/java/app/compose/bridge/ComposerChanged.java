package app.compose.bridge;

import androidx.compose.runtime.Composer;

/**
 * Each changedX overload picks Composer.changed by its parameter's static type; a primitive passed
 * to changedObject is boxed and compared as an Object.
 */
public abstract class ComposerChanged {
    /** changed(Composer, byte): Composer.changed(value). */
    public static boolean changedByte(Composer composer, byte value) {
        return composer.changed(value);
    }

    /** changed(Composer, char): Composer.changed(value). */
    public static boolean changedChar(Composer composer, char value) {
        return composer.changed(value);
    }

    /** changed(Composer, double): Composer.changed(value). */
    public static boolean changedDouble(Composer composer, double value) {
        return composer.changed(value);
    }

    /** changed(Composer, float): Composer.changed(value). */
    public static boolean changedFloat(Composer composer, float value) {
        return composer.changed(value);
    }

    /** Composite key hash code folded from long to int. */
    public static int compositeKeyHash(Composer composer) {
        // Folds the 64-bit key into an int by XORing the high half into the low half; the unsigned
        // shift keeps the sign bit from spreading. E.g. 0x0000000100000002 gives 1 ^ 2 = 3.
        long hash = composer.getCompositeKeyHashCode();
        return (int) ((hash ^ (hash >>> 32)));
    }

    /** changed(Composer, int): Composer.changed(value). */
    public static boolean changedInt(Composer composer, int value) {
        return composer.changed(value);
    }

    /** changed(Composer, long): Composer.changed(value). */
    public static boolean changedLong(Composer composer, long value) {
        return composer.changed(value);
    }

    /** changed(Composer, short): Composer.changed(value). */
    public static boolean changedShort(Composer composer, short value) {
        return composer.changed(value);
    }

    /** No-op. */
    public static void noOp() {}

    /** No-op. */
    public static void doNothing() {}

    /** changed(Composer, boolean): Composer.changed(value). */
    public static boolean changedBoolean(Composer composer, boolean value) {
        return composer.changed(value);
    }

    /** changed(Composer, Object): Composer.changed(value). */
    public static boolean changedObject(Composer composer, Object value) {
        return composer.changed(value);
    }

    /** No-op. */
    public static void emptyHook() {}

    /** No-op. */
    public static void skipHook() {}

    /** No-op. */
    public static void ignoreCall() {}

    /** No-op. */
    public static void idleHook() {}

    /** No-op. */
    public static void blankHook() {}

    /** No-op. */
    public static void silentHook() {}

    /** No-op. */
    public static void quietHook() {}

    /** No-op. */
    public static void stubHook() {}
}
