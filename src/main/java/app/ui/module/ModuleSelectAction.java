/*
 * Click callback with three behaviours chosen by kind. Kinds 0 and 1 store a selected local or
 * online module in state and then set a second MutableState to true. Any other kind removes an app
 * from the list in state by uid and then launches ModuleRefreshEffect for that app on the IO
 * dispatcher.
 */
package app.ui.module;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.model.module.LocalModule;
import com.topjohnwu.magisk.core.repository.OnlineModuleInfo;

import app.ui.anim.ModuleRefreshEffect;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import ui.superuser.SuperuserApp;

import java.util.ArrayList;
import java.util.List;

public final class ModuleSelectAction implements Function0 {
   public final int kind;
   public final Object target;
   public final MutableState state;
   public final Object flag;

   /**
    * The third argument is stored in target and the fourth in flag, and invoke reads them under
    * those field names.
    */
   public ModuleSelectAction(int kind, MutableState state, Object flag, Object target) {
      super();
      this.kind = kind;
      this.state = state;
      this.target = flag;
      this.flag = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0: {
            LocalModule localModule = (LocalModule)target;
            state.setValue(localModule);
            ((MutableState)flag).setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         }
         case 1: {
            OnlineModuleInfo onlineModulePreview = (OnlineModuleInfo)target;
            state.setValue(onlineModulePreview);
            ((MutableState)flag).setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         }
         default: {
            // state must hold a List of SuperuserApp; a new list is built instead of changing the
            // old one, so state receives a different object.
            Iterable apps = (List)state.getValue();
            SuperuserApp removed = (SuperuserApp)flag;
            List remaining = new ArrayList();

            // Keep every app except the removed one
            for (Object item : apps) {
               // Matching is by uid alone, so every entry that shares the removed app's uid is
               // dropped, and an empty list stays empty.
               if (((SuperuserApp)item).uid != removed.uid) {
                  remaining.add(item);
               }
            }

            // The shortened list is written to state before the coroutine is launched, so the
            // change in state does not wait on the background work.
            state.setValue(remaining);
            CoroutineScope scope = (CoroutineScope)target;
            BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ModuleRefreshEffect(removed, null, 8));
            return Unit.INSTANCE;
         }
      }
   }
}
