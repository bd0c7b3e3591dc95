/*
 * Maps a list index to a value for that item by reading the captured list, for use as the key or
 * content-type function given to lazy list items. The type field picks which element class is
 * assumed and which field is returned. An index outside the list throws from List.get.
 */
package ui.flash;

import android.net.Uri;

import com.topjohnwu.magisk.core.repository.RepoSource;

import java.util.List;

import ui.superuser.SelectableApp;
import ui.superuser.SuperuserApp;

public final class ListItemMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final List $variants;

    public ListItemMapper(int type, kotlin.jvm.functions.Function1 keySelector, List list) {
        super(1);
        this.type = type;
        this.$variants = list;
    }

    public ListItemMapper(List list, int type) {
        super(1);
        this.type = type;
        this.$variants = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        switch (type) {
            case 1:
                return ((Uri) this.$variants.get(intValue)).toString();
            case 8:
                return ((RepoSource) this.$variants.get(intValue)).getUrl();
            case 11:
                return ((SuperuserApp) this.$variants.get(intValue)).packageName;
            case 13:
                return ((SelectableApp) this.$variants.get(intValue)).packageName;
            // Any other type still reads the element, so a bad index fails the same way, and then
            // returns null, which gives every item the same content type.
            default:
                this.$variants.get(intValue);
                return null;
        }
    }
}
