/*
 * Immutable record of an app's uid, package name, label and granted flag. equals, hashCode and
 * toString cover all four fields, and the LabelComparator default branch sorts these by label.
 */
package ui.superuser;

import kotlin.jvm.internal.Intrinsics;
import app.ui.compose.HashUtil;

public final class SuperuserApp {
    public final int uid;
    public final String packageName;
    public final String label;
    public final boolean isGranted;

    public SuperuserApp(int uid, String packageName, String label, boolean isGranted) {
        this.uid = uid;
        this.packageName = packageName;
        this.label = label;
        this.isGranted = isGranted;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SuperuserApp)) {
            return false;
        }
        if(this.uid != ((SuperuserApp)other).uid) {
            return false;
        }
        if(!Intrinsics.areEqual(this.packageName, ((SuperuserApp)other).packageName)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.label, ((SuperuserApp)other).label)) {
            return false;
        }
        // Entries that differ only in isGranted are not equal. The flag also shifts hashCode,
        // adding 1231 for true and 1237 for false.
        return this.isGranted == ((SuperuserApp)other).isGranted;
    }

    @Override
    public int hashCode() {
        // The hash chains uid, packageName and label through HashUtil.combine with multiplier 31,
        // so label and packageName must be non-null here.
        return (this.isGranted ? 0x4CF : 1237) + HashUtil.combine(HashUtil.combine(this.uid * 0x1F, 0x1F, this.packageName), 0x1F, this.label);
    }

    @Override
    public String toString() {
        return "SuperuserApp(uid=" + this.uid + ", packageName=" + this.packageName + ", label=" + this.label + ", isGranted=" + this.isGranted + ')';
    }
}
