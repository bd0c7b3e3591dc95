/*
 * Switch-change callback that receives the new boolean and applies it in one of three ways chosen
 * by kind. Kind 0 launches ModuleRemoveTask on the IO dispatcher with the module, the value and
 * state. Kind 1 sets a repository's enabled flag by its URL on the calling thread, then reloads
 * the repository list into state. Kind 2 rebuilds the app list in state with the matching app's
 * flag changed, then launches StateUpdateCoroutine on IO with that app and value.
 */
package app.ui.module;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.model.module.LocalModule;
import com.topjohnwu.magisk.core.repository.OnlineRepoService;
import com.topjohnwu.magisk.core.repository.RepoSource;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import ui.flash.StateUpdateCoroutine;
import ui.superuser.SuperuserApp;

import java.util.ArrayList;
import java.util.List;

// kind 0: local module toggle, 1: repository toggle, 2: superuser app toggle
public final class ModuleToggleAction implements Function1 {
   public final int kind;
   public final Object owner;
   public final Object target;
   public final MutableState state;

   /**
    * Always kind 2: owner holds the coroutine scope and target holds the app being toggled.
    */
   public ModuleToggleAction(CoroutineScope element, MutableState state, SuperuserApp superuserApp) {
      super();
      kind = 2;
      owner = element;
      this.state = state;
      target = superuserApp;
   }

   public ModuleToggleAction(int kind, MutableState state, Object owner, Object target) {
      super();
      this.kind = kind;
      this.state = state;
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
         case 0: {
            boolean enabled = (Boolean)value;
            CoroutineScope scope = (CoroutineScope)owner;
            BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ModuleRemoveTask((LocalModule)target, enabled, state));
            return Unit.INSTANCE;
         }
         case 1: {
            boolean enabled = (Boolean)value;
            OnlineRepoService onlineRepoService = (OnlineRepoService)owner;
            // Runs before getRepositories, so the list written to state is read only after the
            // change is applied.
            onlineRepoService.setRepoEnabled(((RepoSource)target).getUrl(), enabled);
            MutableState mutableState = state;
            mutableState.setValue(onlineRepoService.getRepositories());
            return Unit.INSTANCE;
         }
         default: {
            boolean enabled = (Boolean)value;
            Iterable apps = (List)state.getValue();
            SuperuserApp selected = (SuperuserApp)target;
            // Capacity is the list's size when it is a Collection and 10 otherwise; order is kept,
            // and apps that do not match stay the same instances.
            List updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(apps, 10));

            // Replace the matching app with a copy carrying the new enabled flag
            for (Object item : apps) {
               SuperuserApp app = (SuperuserApp)item;
               // Every entry with a matching uid becomes a new SuperuserApp copying uid,
               // packageName and label with the new flag; toggling uid 1001 to false in a list of
               // uids 1000 and 1001 rebuilds only the second.
               if (app.uid == selected.uid) {
                  int uid = app.uid;
                  String packageName = app.packageName;
                  String label = app.label;
                  app = new SuperuserApp(uid, packageName, label, enabled);
               }

               updated.add(app);
            }

            // State is replaced before the coroutine is launched, so the list shows the new value
            // without waiting for the background update.
            state.setValue(updated);
            CoroutineScope scope = (CoroutineScope)owner;
            BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StateUpdateCoroutine(selected, enabled));
            return Unit.INSTANCE;
         }
      }
   }
}
