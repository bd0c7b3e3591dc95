/*
 * Restartable composable entry that re-invokes a confirm composable with the arguments it
 * captured. Kinds 0 and 1 both call MagiskDialogs.confirmDialog, and any other kind calls
 * ModuleInstallUiKt.confirmContent, each with the same confirm and dismiss callbacks, target name,
 * module info and update flag. The incoming changed argument is unboxed but not used; the stored
 * flags are passed on instead.
 */
package app.ui.module;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ComposableFunction2;
import functions.ComposeNodeFactory;
import lang.UnitValue;

public final class ModuleDetailsContentLambda implements ComposableFunction2 {
   /**
    * Flags from the original call; invoke ORs in bit 0 and passes the result through
    * updateChangedFlags before re-invoking.
    */
   public final int $changedFlags;
   public final boolean $isUpdate;
   public final ModuleDisplayInfo $moduleInfo;
   public final String $targetName;
   public final ComposeNodeFactory $onConfirm;
   public final ComposeNodeFactory $onDismiss;
   public final int kind;

   public ModuleDetailsContentLambda(boolean isUpdate, ModuleDisplayInfo moduleInfo, String targetName, ComposeNodeFactory onConfirm, ComposeNodeFactory onDismiss, int changedFlags, int kind) {
      super();
      this.kind = kind;
      $isUpdate = isUpdate;
      $moduleInfo = moduleInfo;
      $targetName = targetName;
      $onConfirm = onConfirm;
      $onDismiss = onDismiss;
      $changedFlags = changedFlags;
   }

   /**
    * Always sets kind 2, so invoke takes the confirmContent branch; its parameter order differs
    * from the other constructor's.
    */
   public ModuleDetailsContentLambda(ModuleDisplayInfo moduleInfo, String targetName, boolean isUpdate, ComposeNodeFactory onConfirm, ComposeNodeFactory onDismiss, int changedFlags) {
      super();
      kind = 2;
      $moduleInfo = moduleInfo;
      $targetName = targetName;
      $isUpdate = isUpdate;
      $onConfirm = onConfirm;
      $onDismiss = onDismiss;
      $changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Arguments go in the order flags, composer, confirm, dismiss, name, info, update
            // flag, the same order as in the confirmContent call below.
            MagiskDialogs.confirmDialog(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer, $onConfirm, $onDismiss, $targetName, $moduleInfo, $isUpdate);
            break;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            MagiskDialogs.confirmDialog(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer, $onConfirm, $onDismiss, $targetName, $moduleInfo, $isUpdate);
            break;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            ModuleInstallUiKt.confirmContent(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer, $onConfirm, $onDismiss, $targetName, $moduleInfo, $isUpdate);
            break;
         }
      }

      return UnitValue.INSTANCE;
   }
}
