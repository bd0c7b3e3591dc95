/*
 * Immutable value for a selectable app, made of uid, package name and display name. equals,
 * hashCode and toString all cover the same three fields, so two instances built from the same data
 * act alike as map keys or as Compose change keys. LabelComparator ids 0 and 1 sort these by name.
 */
package ui.superuser;

import kotlin.jvm.internal.Intrinsics;
import app.ui.compose.HashUtil;

public final class SelectableApp {
    public final int uid;
    public final String packageName;
    public final String name;

    public SelectableApp(int uid, String packageName, String name) {
        this.uid = uid;
        this.packageName = packageName;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SelectableApp)) {
            return false;
        }
        // uid is compared first. The two strings use null-tolerant areEqual, though hashCode calls
        // name.hashCode and so still requires name to be non-null.
        if(this.uid != ((SelectableApp)other).uid) {
            return false;
        }
        if(!Intrinsics.areEqual(this.packageName, ((SelectableApp)other).packageName)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((SelectableApp)other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() + HashUtil.combine(this.uid * 0x1F, 0x1F, this.packageName);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SelectableApp(uid=");
        builder.append(this.uid);
        builder.append(", packageName=");
        builder.append(this.packageName);
        builder.append(", name=");
        return HashUtil.appendTail(builder, this.name, ")");
    }
}
