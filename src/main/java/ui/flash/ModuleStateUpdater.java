/*
 * Applies a callback argument to one captured MutableState, with the type field choosing the
 * action. Most types cast the argument and store it. Some also write the same boolean to a Config
 * setting, one merges picked Uris without duplicates, and one limits text length. Two treat the
 * argument as a LazyListScope and declare items from the state's current list. An argument of the
 * wrong class for the chosen case fails with a ClassCastException.
 */
package ui.flash;

import android.net.Uri;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarWithFabOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarWithFabOverride;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.TextFieldValue;

import com.topjohnwu.magisk.core.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import settings.OptionValue;

public final class ModuleStateUpdater implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int type;
    public final MutableState $state$delegate;

    public ModuleStateUpdater(MutableState state, int type) {
        this.type = type;
        this.$state$delegate = state;
    }

    @Override
    public final kotlin.Unit invoke(Object checked) {
        switch (type) {
            case 0: {
                // Append the picked URIs to the current list, dropping duplicates
                List uris = (List) checked;
                // An empty pick leaves the state untouched.
                if (!uris.isEmpty()) {
                    MutableState mutableState = this.$state$delegate;
                    // Current entries come first, so after filtering the existing order is kept
                    // and only new Uris are appended; for example, current [a, b] and picked [b,
                    // c] give [a, b, c].
                    List mergedList = kotlin.collections.CollectionsKt.plus((java.util.Collection) mutableState.getValue(), (Iterable) uris);
                    Set seen = new HashSet();
                    ArrayList distinctUris = new ArrayList();
                    for (Object obj : mergedList) {
                        // Duplicates are judged by string form, and Set.add returns false for a
                        // string already seen, so only the first occurrence survives. This also
                        // keeps the keys from case 1 unique, which a lazy list requires.
                        if (seen.add(((Uri) obj).toString())) {
                            distinctUris.add(obj);
                        }
                    }
                    mutableState.setValue(new ArrayList(distinctUris));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                LazyListScope scope = (LazyListScope) checked;
                MutableState mutableState = this.$state$delegate;
                // The list is read once here, so the item count, the key and content-type
                // functions, and the row content all see the same list.
                List value = (List) mutableState.getValue();
                ItemKeys itemKeys = new ItemKeys(0);
                // Keys come from ListItemMapper type 1 and content types from type 2, which
                // returns null for every item; each row is drawn by ModuleItemContent type 0,
                // which shares this same state.
                scope.items(value.size(), new ListItemMapper(1, itemKeys, value), new ListItemMapper(value, 2),
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                                new ModuleItemContent(value, mutableState, 0)));
                return kotlin.Unit.INSTANCE;
            }
            // Cases 2 to 5 and 27 store the Boolean unchanged.
            case 2:
                this.$state$delegate.setValue((Boolean) checked);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.$state$delegate.setValue((Boolean) checked);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.$state$delegate.setValue((Boolean) checked);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.$state$delegate.setValue((Boolean) checked);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.$state$delegate.setValue((OptionValue) checked);
                return kotlin.Unit.INSTANCE;
            case 7:
                // Cases 7 to 14 are R8-merged library lambdas that call members no published
                // library has.
                return app.compose.ComposeCallsKt.libraryInternal(this.$state$delegate, (SemanticsPropertyReceiver) checked);
            case 8: {
                boolean booleanValue = (Boolean) checked;
                return app.compose.ComposeCallsKt.libraryInternal(this.$state$delegate, booleanValue);
            }
            // Cases 8 to 11 unbox the argument, so a null value throws NullPointerException before
            // the call.
            case 9: {
                boolean booleanValue = (Boolean) checked;
                return app.compose.ComposeCallsKt.libraryInternal(this.$state$delegate, booleanValue);
            }
            case 10: {
                boolean booleanValue = (Boolean) checked;
                return app.compose.ComposeCallsKt.libraryInternal(this.$state$delegate, booleanValue);
            }
            case 11: {
                boolean booleanValue = (Boolean) checked;
                return app.compose.ComposeCallsKt.libraryInternal(this.$state$delegate, booleanValue);
            }
            case 12:
                return app.compose.ComposeCallsKt.libraryInternal(this.$state$delegate, (TextFieldValue) checked);
            case 13:
                return app.compose.ComposeCallsKt.libraryInternal(this.$state$delegate, (TextFieldValue) checked);
            case 14:
                return app.compose.ComposeCallsKt.libraryInternal(this.$state$delegate, (LayoutCoordinates) checked);
            case 15: {
                LazyListScope scope = (LazyListScope) checked;
                // The row content gets its own copy of the list, while the key and content-type
                // functions read the state's list directly.
                List value = (List) this.$state$delegate.getValue();
                ItemKeys keySelectors = new ItemKeys(9);
                scope.items(value.size(), new ListItemMapper(1, keySelectors, value), new ListItemMapper(value, 4),
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LogLineContent(new ArrayList(value), 2)));
                return kotlin.Unit.INSTANCE;
            }
            case 16:
                this.$state$delegate.setValue((String) checked);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.$state$delegate.setValue((String) checked);
                return kotlin.Unit.INSTANCE;
            // Cases 18, 19 and 22 to 25 store the value and then persist the same boolean through
            // a Config setter; unboxing happens before either write, so a null argument throws and
            // changes nothing.
            case 18: {
                Boolean value = (Boolean) checked;
                boolean booleanValue = value;
                this.$state$delegate.setValue(value);
                Config.INSTANCE.setSuRestrict(booleanValue);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                Boolean value = (Boolean) checked;
                boolean booleanValue = value;
                this.$state$delegate.setValue(value);
                Config.INSTANCE.setSuTapjack(booleanValue);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                // Only accept input up to 32 characters
                String text = (String) checked;
                // Longer text is dropped whole, not truncated: a 33-character value leaves the
                // previous text in place, while exactly 32 characters is accepted.
                if (text.length() <= 32) {
                    this.$state$delegate.setValue(text);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 21:
                this.$state$delegate.setValue((String) checked);
                return kotlin.Unit.INSTANCE;
            case 22: {
                Boolean value = (Boolean) checked;
                boolean booleanValue = value;
                this.$state$delegate.setValue(value);
                Config.INSTANCE.setZygisk(booleanValue);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                Boolean value = (Boolean) checked;
                boolean booleanValue = value;
                this.$state$delegate.setValue(value);
                Config.INSTANCE.setCheckUpdate(booleanValue);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                Boolean value = (Boolean) checked;
                boolean booleanValue = value;
                this.$state$delegate.setValue(value);
                Config.INSTANCE.setDoh(booleanValue);
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                Boolean value = (Boolean) checked;
                boolean booleanValue = value;
                this.$state$delegate.setValue(value);
                Config.INSTANCE.setRandName(booleanValue);
                return kotlin.Unit.INSTANCE;
            }
            case 26:
                this.$state$delegate.setValue((String) checked);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.$state$delegate.setValue((Boolean) checked);
                return kotlin.Unit.INSTANCE;
            // Any type not listed above, including out-of-range values, stores a String.
            default:
                this.$state$delegate.setValue((String) checked);
                return kotlin.Unit.INSTANCE;
        }
    }
}
