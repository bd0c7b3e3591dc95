package app.task;

import androidx.activity.result.ActivityResultLauncher;

/**
 * The registered launcher that a managed launcher (LauncherResultCallback) hands its launches to;
 * set once the registration exists.
 */
public final class LauncherHolder {
    public ActivityResultLauncher launcher;
}
