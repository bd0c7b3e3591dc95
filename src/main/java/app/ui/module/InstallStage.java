/*
 * Five install stages; reordering the constants changes their ordinal() values.
 */
package app.ui.module;

public enum InstallStage {
   LOADING,
   CONFIRM,
   FLASHING,
   SUCCESS,
   FAILED;
}
