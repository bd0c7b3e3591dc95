/*
 * Value type for one process entry: a name, an owning package and an enabled flag, plus two flags
 * derived once in the constructor. equals and hashCode use only name, packageName and isEnabled.
 * Because isEnabled is mutable, changing it on an instance stored in a hash-based collection
 * leaves that instance filed under its old hash.
 */
package ui.superuser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.text.StringConcat;
import app.ui.compose.HashUtil;

public final class ProcessInfo {
    public final String name;
    public final String packageName;
    public boolean isEnabled;
    public final boolean isZygote;
    public final boolean isolated;

    public ProcessInfo(String name, String packageName, boolean isEnabled) {
        this.name = name;
        this.packageName = packageName;
        this.isEnabled = isEnabled;
        // packageName must be non-null because equals is called on it; the exact literal
        // "isolated" marks the entry as isolated.
        this.isolated = packageName.equals("isolated");
        // The suffix test is case-sensitive, so "app_zygote" sets isZygote but "app_ZYGOTE" does
        // not.
        this.isZygote = StringsKt.endsWith(this.name, "_zygote", false);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ProcessInfo)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((ProcessInfo)other).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.packageName, ((ProcessInfo)other).packageName)) {
            return false;
        }
        return this.isEnabled == ((ProcessInfo)other).isEnabled;
    }

    @Override
    public int hashCode() {
        // 1231 (0x4CF) and 1237 are the values Boolean.hashCode gives for true and false.
        return (this.isEnabled ? 0x4CF : 1237) + HashUtil.combine(this.name.hashCode() * 0x1F, 0x1F, this.packageName);
    }

    @Override
    public String toString() {
        return StringConcat.builder("ProcessInfo(name=", this.name, ", packageName=", this.packageName, ", isEnabled=").append(this.isEnabled).append(")").toString();
    }
}
