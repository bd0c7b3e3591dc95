/*
 * Orders app entries alphabetically without regard to case, with the constructor's int picking
 * which entry type and which field is compared.
 */
package ui.superuser;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

public final class LabelComparator implements Comparator {
    public final int classId;

    public LabelComparator(int class_id) {
        this.classId = class_id;
    }

    @Override
    public final int compare(Object first, Object second) {
        String s;
        String s1;
        // Ids 0 and 1 both compare SelectableApp names, and any other id compares SuperuserApp
        // labels; passing the wrong entry type throws ClassCastException. Lowercasing with
        // Locale.ROOT keeps the order independent of the device language. For example, "Zebra" and
        // "apple" become "zebra" and "apple", so apple sorts first, whereas a raw compareTo puts
        // Zebra first because 'Z' is 90 and 'a' is 97.
        switch(this.classId) {
            case 0: {
                Locale locale = Locale.ROOT;
                s = ((SelectableApp)first).name.toLowerCase(locale);
                s1 = ((SelectableApp)second).name.toLowerCase(locale);
                return ComparisonsKt.compareValues(s, s1);
            }
            case 1: {
                Locale locale = Locale.ROOT;
                s = ((SelectableApp)first).name.toLowerCase(locale);
                s1 = ((SelectableApp)second).name.toLowerCase(locale);
                return ComparisonsKt.compareValues(s, s1);
            }
            default: {
                Locale locale = Locale.ROOT;
                s = ((SuperuserApp)first).label.toLowerCase(locale);
                s1 = ((SuperuserApp)second).label.toLowerCase(locale);
                return ComparisonsKt.compareValues(s, s1);
            }
        }
    }
}
