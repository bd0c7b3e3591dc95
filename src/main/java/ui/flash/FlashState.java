package ui.flash;

/**
 * Outcome of a flash. VolumeKeyFilter swallows volume keys only while FLASHING.
 */
public enum FlashState {
    FLASHING,
    SUCCESS,
    FAILED,
}
