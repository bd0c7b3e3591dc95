/*
 * Restartable composable that redraws an icon, a title and a description using the flags captured
 * from the first call. Kind 0 renders them with MagiskDialogs.iconInfoRow; any other kind passes
 * the same three values to SuperuserScreenKt.emptyState.
 */
package app.ui.module;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import functions.ComposableFunction2;
import lang.UnitValue;
import ui.superuser.SuperuserScreenKt;

public final class ModuleIconLabel implements ComposableFunction2 {
   public final int $changedFlags;
   public final ImageVector $icon;
   public final String $description;
   public final String $title;
   public final int kind;

   public ModuleIconLabel(ImageVector imageVector, String title, String description, int changedFlags, int kind) {
      super();
      this.kind = kind;
      $icon = imageVector;
      $title = title;
      $description = description;
      $changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch(kind) {
         case 0:
            // Bit 0 is ORed into the stored flags and the result goes through updateChangedFlags;
            // the caller's changed argument is unboxed above but not used.
            MagiskDialogs.iconInfoRow(this.$icon, this.$title, this.$description, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
            break;
         default:
            SuperuserScreenKt.emptyState(this.$icon, this.$title, this.$description, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
      }

      return UnitValue.INSTANCE;
   }
}
