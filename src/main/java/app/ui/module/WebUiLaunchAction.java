package app.ui.module;

import android.content.Context;

import com.topjohnwu.magisk.core.model.module.LocalModule;
import com.topjohnwu.magisk.ui.webui.WebUIActivity;

import functions.ComposeNodeFactory;
import lang.UnitValue;
import navigation.HomeViewModel;

public final class WebUiLaunchAction implements ComposeNodeFactory {
   public final HomeViewModel host;
   public final LocalModule module;

   public WebUiLaunchAction(HomeViewModel host, LocalModule module) {
      super();
      this.host = host;
      this.module = module;
   }

   @Override
   public final Object invoke() {
      WebUIActivity.Companion companion = WebUIActivity.Companion;
      Context context = host.context;
      LocalModule module = this.module;
      // Starts WebUIActivity from the host's context, passing the module's id and name.
      companion.start(context, module.getId(), module.getName());
      return UnitValue.INSTANCE;
   }
}
