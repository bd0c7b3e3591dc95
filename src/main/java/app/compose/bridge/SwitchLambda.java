/*
 * Packs one of thirty composable calls into a single two-argument function object, so one class
 * serves many call sites. The constructor stores a case number, a changed mask and two arguments.
 * invoke later receives a Composer and an Integer flags value, then switches on the case number to
 * a static function that gets those pieces. Cases 5 to 10 call app composables themselves, rebuild
 * the mask with updateChangedFlags and return r8.x_2.a; every other case hands the raw mask and
 * flags to a library helper and returns whatever that helper returns.
 */
package app.compose.bridge;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.CustomButtonGroupItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarWithFabOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarWithFabOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.HorizontalFloatingToolbarOverrideScope;
import androidx.compose.material3.HorizontalFloatingToolbarWithFabOverrideScope;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.VerticalFloatingToolbarOverrideScope;
import androidx.compose.material3.VerticalFloatingToolbarWithFabOverrideScope;
import androidx.compose.material3.WideNavigationRailOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;

import app.ui.compose2.MainActivityComposeKt;
import app.ui.home.HomeScreenKt;

import com.topjohnwu.magisk.core.model.UpdateInfo;

import java.util.Collection;
import java.util.List;

import n4.e0_2;

import ui.install.InstallScreenKt;
import ui.install.InstallViewModel;

/**
 * Because invoke only casts first and second inside each case, a wrong argument type is not caught
 * when the object is built; it shows up as a ClassCastException when invoke runs.
 */
public final class SwitchLambda implements f9.e_2 {
   /**
    * Cases 0 to 28 have their own branch; any other value, such as 29 or a negative number,
    * reaches the NavigationDrawerKt.G default.
    */
   public final int caseId;
   /**
    * Library helpers get this mask unchanged, while cases 5 to 10 set bit 0 and normalize it
    * before use.
    */
   public final int changed;
   /**
    * The expected types depend on caseId, for example a ProvidedValue array for case 1 or a
    * DrawerState for the default branch.
    */
   public final Object first;
   public final Object second;

   /**
    * Parameter order (changed, caseId, first, second) differs from field order, so swapping the
    * two ints silently selects the wrong case.
    */
   public SwitchLambda(int changed, int caseId, Object first, Object second) {
      this.caseId = caseId;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Every branch casts composer to Composer and flags to Integer, so other types throw
    * ClassCastException; a null flags value throws NullPointerException in cases 5 to 10.
    */
   @Override
   public final Object invoke(Object composer, Object flags) {
      switch(this.caseId) {
      case 0:
         // Cases 0 to 2 forward one provided value, an array of them, or a whole context, together
         // with the content lambda held in second.
         return CompositionLocalKt.a((ProvidedValue)this.first, (f9.e_2)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 1:
         return CompositionLocalKt.c((ProvidedValue[])this.first, (f9.e_2)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 2:
         return CompositionLocalKt.b((CompositionLocalContext)this.first, (f9.e_2)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 3:
         // Case 3 passes second uncast, so whatever it holds reaches ComposableLambdaImpl.o as is.
         return ComposableLambdaImpl.o((ComposableLambdaImpl)this.first, this.second, this.changed, (Composer)composer, (Integer)flags);
      case 4:
         // The argument order here is first, changed, then second, matching the three-argument
         // constructor that fixes caseId 4.
         return ComposableLambdaNImpl.a((Object[])this.first, this.changed, (ComposableLambdaNImpl)this.second, (Composer)composer, (Integer)flags);
      // The unboxed value is discarded; the call only forces the Integer cast and a null check on
      // flags before the composable runs.
      case 5:
         ((Integer)flags).intValue();
         // Sets bit 0 of the stored mask before normalizing it, e.g. changed 6 becomes 7 and
         // changed 7 stays 7; these composables take the normalized mask, not the flags argument.
         i9.a_2.b((List)this.first, (Collection)this.second, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         // The app composables return nothing, so this branch returns the shared r8.x_2.a
         // instance, as cases 6 to 10 also do.
         return r8.x_2.a;
      case 6:
         ((Integer)flags).intValue();
         e0_2.b((SaveableStateHolder)this.first, (f9.e_2)this.second, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return r8.x_2.a;
      case 7:
         ((Integer)flags).intValue();
         MainActivityComposeKt.transitionAwareContent((g4.i_2)this.first, (f9.e_2)this.second, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return r8.x_2.a;
      case 8:
         ((Integer)flags).intValue();
         HomeScreenKt.MagiskStatusCard((g4.a0_2)this.first, (ScrollState)this.second, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return r8.x_2.a;
      case 9:
         ((Integer)flags).intValue();
         HomeScreenKt.UpdateDialog((UpdateInfo)this.first, (f9.a_2)this.second, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return r8.x_2.a;
      // getClass does the same job as intValue in cases 5 to 9: it fails fast on a null flags
      // value.
      case 10:
         ((Integer)flags).getClass();
         InstallScreenKt.InstallScreen((g4.a0_2)this.first, (InstallViewModel)this.second, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return r8.x_2.a;
      case 11:
         // Cases 11 to 28 forward a Material3 item or default override object from first, together
         // with its menu state or scope from second.
         return ClickableAppBarItem.c((ClickableAppBarItem)this.first, (AppBarMenuState)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 12:
         return ClickableButtonGroupItem.e((ClickableButtonGroupItem)this.first, (ButtonGroupMenuState)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 13:
         return CustomAppBarItem.a((CustomAppBarItem)this.first, (AppBarMenuState)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 14:
         return CustomButtonGroupItem.a((CustomButtonGroupItem)this.first, (ButtonGroupMenuState)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 15:
         return DatePickerKt.h((DatePickerColors)this.first, (CalendarModel)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 16:
         // Case 16 passes the mask first, then the lambda and the Modifier; it is built by the
         // constructor below, which takes the Modifier first but stores it in second.
         return DatePickerKt.H(this.changed, (f9.c_2)this.first, (Modifier)this.second, (Composer)composer, (Integer)flags);
      case 17:
         return DefaultBasicAlertDialogOverride.a((DefaultBasicAlertDialogOverride)this.first, (BasicAlertDialogOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 18:
         return DefaultHorizontalFloatingToolbarOverride.c((DefaultHorizontalFloatingToolbarOverride)this.first, (HorizontalFloatingToolbarOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 19:
         return DefaultHorizontalFloatingToolbarWithFabOverride.c((DefaultHorizontalFloatingToolbarWithFabOverride)this.first, (HorizontalFloatingToolbarWithFabOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 20:
         return DefaultModalWideNavigationRailOverride.f((DefaultModalWideNavigationRailOverride)this.first, (ModalWideNavigationRailOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 21:
         return DefaultNavigationBarOverride.a((DefaultNavigationBarOverride)this.first, (NavigationBarOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 22:
         return DefaultNavigationRailOverride.b((DefaultNavigationRailOverride)this.first, (NavigationRailOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 23:
         return DefaultShortNavigationBarOverride.a((DefaultShortNavigationBarOverride)this.first, (ShortNavigationBarOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 24:
         return DefaultSingleRowTopAppBarOverride.g((DefaultSingleRowTopAppBarOverride)this.first, (SingleRowTopAppBarOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 25:
         return DefaultTwoRowsTopAppBarOverride.b((DefaultTwoRowsTopAppBarOverride)this.first, (TwoRowsTopAppBarOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 26:
         return DefaultVerticalFloatingToolbarOverride.c((DefaultVerticalFloatingToolbarOverride)this.first, (VerticalFloatingToolbarOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 27:
         return DefaultVerticalFloatingToolbarWithFabOverride.a((DefaultVerticalFloatingToolbarWithFabOverride)this.first, (VerticalFloatingToolbarWithFabOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      case 28:
         return DefaultWideNavigationRailOverride.a((DefaultWideNavigationRailOverride)this.first, (WideNavigationRailOverrideScope)this.second, this.changed, (Composer)composer, (Integer)flags);
      // Reached by caseId 29 and by any value outside 0 to 28, always treating first as a
      // DrawerState and second as f9.f_2.
      default:
         return NavigationDrawerKt.G((DrawerState)this.first, (f9.f_2)this.second, this.changed, (Composer)composer, (Integer)flags);
      }
   }

   /**
    * Fixes caseId 16; the Modifier comes first in the parameter list but is stored in second,
    * matching the casts in case 16.
    */
   public SwitchLambda(Modifier second, f9.c_2 first, int changed) {
      this.caseId = 16;
      this.changed = changed;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes caseId 4 and takes the argument array, the mask and the ComposableLambdaNImpl in the
    * same order case 4 passes them on.
    */
   public SwitchLambda(Object[] first, int changed, ComposableLambdaNImpl second) {
      this.caseId = 4;
      this.first = first;
      this.changed = changed;
      this.second = second;
   }
}
