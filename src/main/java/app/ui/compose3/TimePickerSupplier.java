/*
 * Reads a value from a captured TimePickerState through a zero-argument invoke, with classId
 * picking one of four TimePickerKt accessors.
 */
package app.ui.compose3;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import f9.a_2;

public final class TimePickerSupplier implements a_2 {

    public final int classId;
    public final TimePickerState state;

    /**
     * classId comes first here, unlike the other suppliers, which take the value first. 3 and any
     * value outside 0 to 2 call TimePickerKt.f.
     */
    public TimePickerSupplier(int i, TimePickerState timePickerState) {
        this.classId = i;
        this.state = timePickerState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TimePickerKt.g(this.state);
            case 1:
                return TimePickerKt.m(this.state);
            case 2:
                return TimePickerKt.R(this.state);
            default:
                return TimePickerKt.f(this.state);
        }
    }
}
