/*
 * Coroutine body that, depending on the variant, either computes a filtered module list from three
 * Compose states or probes the shell and writes status flags back into those same states. invoke
 * builds a fresh instance through create, which keeps the states and attaches the new
 * continuation, and then runs invokeSuspend with Unit. The filter variant returns the list and
 * writes nothing. The other variant writes booleans and returns Unit, so callers must pass states
 * whose value types match the chosen variant.
 */
package app.ui.module;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.Config;
import com.topjohnwu.magisk.core.Info;
import com.topjohnwu.magisk.core.repository.OnlineModuleInfo;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Variant 0 filters the online modules by search query and category; any other variant reads the
 * MagiskHide and SuList status from the shell.
 */
public final class ModuleListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final MutableState modulesState;
    public final MutableState queryState;
    public final MutableState categoryState;

    public ModuleListLoader(final MutableState modulesState, final MutableState queryState, final MutableState categoryState, final Continuation completion, final int variant) {
        super(2, completion);
        this.variant = variant;
        this.modulesState = modulesState;
        this.queryState = queryState;
        this.categoryState = categoryState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        final CoroutineScope scope = (CoroutineScope) obj;
        final Continuation completion = (Continuation) obj2;
        // For variant 0 the filtered list from invokeSuspend is the result; for any other variant
        // that result is dropped and Unit is returned.
        return switch (variant) {
            case 0 -> ((ModuleListLoader) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default -> {
                ((ModuleListLoader) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
        };
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return switch (variant) {
            // Any non-zero variant becomes 1 in the new instance, which changes nothing, since
            // invokeSuspend only tests for 0.
            case 0 -> new ModuleListLoader(this.modulesState, this.queryState, this.categoryState, completion, 0);
            default -> new ModuleListLoader(this.modulesState, this.queryState, this.categoryState, completion, 1);
        };
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (variant) {
            case 0: {
                // throwOnFailure rethrows if the coroutine was resumed with a failed result,
                // before any state is read.
                ResultKt.throwOnFailure(result);
                final List<OnlineModuleInfo> modules = (List<OnlineModuleInfo>) this.modulesState.getValue();
                final String query = (String) this.queryState.getValue();
                List<OnlineModuleInfo> filtered = modules;
                // A blank query, empty or only whitespace, keeps the whole list. Otherwise both
                // the query and each field are lowercased with Locale.ROOT, so matching ignores
                // case the same way in every locale.
                if (!StringsKt.isBlank(query)) {
                    final String lowercase = ((String) this.queryState.getValue()).toLowerCase(Locale.ROOT);
                    final ArrayList<OnlineModuleInfo> matches = new ArrayList<OnlineModuleInfo>();
                    // Fields are checked in the order name, author, description, id, stopping at
                    // the first hit, so each module is added at most once. Example: the query
                    // "Hide" becomes "hide", and a module named "MagiskHide Props" matches on its
                    // name without the other fields being checked.
                    for (final OnlineModuleInfo moduleInfo : modules) {
                        String lowerCase = moduleInfo.getName().toLowerCase(Locale.ROOT);
                        boolean found = StringsKt.contains(lowerCase, lowercase, false);
                        if (!found) {
                            lowerCase = moduleInfo.getAuthor().toLowerCase(Locale.ROOT);
                            found = StringsKt.contains(lowerCase, lowercase, false);
                            if (!found) {
                                lowerCase = moduleInfo.getDescription().toLowerCase(Locale.ROOT);
                                found = StringsKt.contains(lowerCase, lowercase, false);
                                if (!found) {
                                    lowerCase = moduleInfo.getId().toLowerCase(Locale.ROOT);
                                    found = StringsKt.contains(lowerCase, lowercase, false);
                                    if (!found) {
                                        continue;
                                    }
                                }
                            }
                        }
                        matches.add(moduleInfo);
                    }
                    filtered = matches;
                }
                // Category filtering runs on the result of the query filter, so a module must pass
                // both. A null category turns this filter off.
                if (this.categoryState.getValue() != null) {
                    final ArrayList<OnlineModuleInfo> inCategory = new ArrayList<OnlineModuleInfo>();
                    for (final OnlineModuleInfo moduleInfo : filtered) {
                        // A module passes if its primary category equals the selected one or its
                        // category list contains it; a null list counts as no match.
                        final boolean sameCategory = Intrinsics.areEqual(moduleInfo.getCategory(), (String) this.categoryState.getValue());
                        if (!sameCategory) {
                            final List<String> categories = moduleInfo.getCategories();
                            if (categories == null) {
                                continue;
                            }
                            if (!CollectionsKt.contains(categories, (String) this.categoryState.getValue())) {
                                continue;
                            }
                        }
                        inCategory.add(moduleInfo);
                    }
                    filtered = inCategory;
                }
                return filtered;
            }
            default: {
                // Here the three states hold the MagiskHide status, the SuList status and the pending-reboot notice
                ResultKt.throwOnFailure(result);
                // Exit code 0 of the status command stores true in the first state, and any other
                // code stores false.
                final int code = Shell.cmd("magisk magiskhide status").exec().getCode();
                this.modulesState.setValue(code == 0);
                // Only the first output line is used; when there is no output the value becomes an
                // empty string, which fails every test below.
                final String output = (String) CollectionsKt.firstOrNull(Shell.cmd("magisk --sqlite \"SELECT value FROM settings WHERE key='sulist';\"").exec().getOut());
                final String sulistValue = output == null ? "" : StringsKt.trim(output).toString();
                // Several row formats are accepted. Example: output " value=1 " trims to
                // "value=1", which ends with "=1" and counts as enabled, while "value=10" matches
                // none of the four tests and counts as disabled.
                final boolean sulistEnabled = sulistValue.equals("1") || StringsKt.endsWith(sulistValue, "|1", false)
                        || StringsKt.endsWith(sulistValue, "=1", false) || StringsKt.contains(sulistValue, "|value=1", false);
                final MutableState sulistState = this.queryState;
                sulistState.setValue(sulistEnabled);
                // When the SuList value just read matches Info's current flag, the pending-reboot
                // flag in Config is cleared and the third state is set to false. When they differ,
                // both are left unchanged.
                if (((Boolean) sulistState.getValue()).booleanValue() == Info.INSTANCE.getSulist()) {
                    final Config config = Config.INSTANCE;
                    if (config.getPendingReboot()) {
                        config.setPendingReboot(false);
                    }
                    this.categoryState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
