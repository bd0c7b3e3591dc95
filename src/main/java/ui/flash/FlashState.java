package ui.flash;

/**
 * Outcome of a flash. VolumeKeyFilter swallows volume keys only while FLASHING. PARTIAL is the
 * bulk-flash outcome where only some modules installed; it comes after FAILED so the single-flash
 * ordinals 0-2 stay as they are.
 */
public enum FlashState {
    FLASHING,
    SUCCESS,
    FAILED,
    PARTIAL,
}
