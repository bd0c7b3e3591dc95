/*
 * Reconciles three boolean toggle states when invoked as a no-argument callback, with the
 * constructor's int choosing one of two mirror-image rules. Both rules read isEnabled first: when
 * it is false only autoReboot is written, and when it is true only isPendingReboot may be written,
 * depending on autoGrant. Values are read at call time, so the outcome depends on the holders'
 * state when the callback fires.
 */
package ui.superuser;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class CheckToggleAction implements Function0 {
    public final int $parameter;
    public final MutableState $isEnabled;
    public final MutableState $autoReboot;
    public final MutableState $autoGrant;
    public final MutableState $isPendingReboot;

    public CheckToggleAction(MutableState isEnabled, MutableState autoReboot, MutableState autoGrant, MutableState isPendingReboot, int $parameter) {
        this.$parameter = $parameter;
        this.$isEnabled = isEnabled;
        this.$autoReboot = autoReboot;
        this.$autoGrant = autoGrant;
        this.$isPendingReboot = isPendingReboot;
    }

    @Override  // app.compose.ComposeNodeFactory
    public Object invoke() {
        // Case 0 clears flags, so isEnabled true with autoGrant true sets isPendingReboot to
        // false. Any other int takes the default branch, which sets flags to true instead; for
        // example, isEnabled true with autoGrant false sets isPendingReboot to true.
        switch(this.$parameter) {
            case 0: {
                if(!((Boolean)this.$isEnabled.getValue()).booleanValue()) {
                    this.$autoReboot.setValue(Boolean.FALSE);
                }
                else if(((Boolean)this.$autoGrant.getValue()).booleanValue()) {
                    this.$isPendingReboot.setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                if(!((Boolean)this.$isEnabled.getValue()).booleanValue()) {
                    this.$autoReboot.setValue(Boolean.TRUE);
                }
                else if(!((Boolean)this.$autoGrant.getValue()).booleanValue()) {
                    this.$isPendingReboot.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
