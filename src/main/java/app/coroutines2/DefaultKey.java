/*
 * Stateless key shared as a single instance and compared by identity.
 */
package app.coroutines2;

public final class DefaultKey implements FrameClockKey {
    public static final DefaultKey instance = new DefaultKey();
}
