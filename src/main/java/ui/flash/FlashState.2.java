package ui.flash;

/**
 * Outcome of a flash run. VolumeKeyFilter checks only FLASHING, to hold the volume keys.
 */
public enum FlashState {
    FLASHING,
    SUCCESS,
    PARTIAL,
    FAILED
}
