/*
 * Callback that opens WebUIActivity for one local module, using the navigation host's context and
 * passing the module's id and name.
 */
package app.ui.module;

import android.content.Context;

import com.topjohnwu.magisk.core.model.module.LocalModule;
import com.topjohnwu.magisk.ui.webui.WebUIActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.NavHostController;

public final class WebUiLaunchAction implements Function0 {
   public final NavHostController host;
   public final LocalModule module;

   public WebUiLaunchAction(NavHostController host, LocalModule module) {
      super();
      this.host = host;
      this.module = module;
   }

   @Override
   public final Object invoke() {
      WebUIActivity.Companion companion = WebUIActivity.Companion;
      Context context = host.getContext();
      LocalModule module = this.module;
      // id and name are read from the module captured at construction each time the callback runs.
      companion.start(context, module.getId(), module.getName());
      return Unit.INSTANCE;
   }
}
