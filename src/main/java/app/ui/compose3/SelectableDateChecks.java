package app.ui.compose3;

import androidx.compose.material3.SelectableDates;

// Default checks of SelectableDates: every date and every year is selectable.
public abstract class SelectableDateChecks
{
    /**
     * Both arguments are ignored, so the result never depends on the date or the receiver.
     */
    public static boolean isSelectableDate(final SelectableDates selectableDates, final long utcTimeMillis) {
        return true;
    }

    public static boolean isSelectableYear(final SelectableDates selectableDates, final int year) {
        return true;
    }
}
