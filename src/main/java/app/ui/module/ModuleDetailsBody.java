/*
 * Composable body with two variants chosen by kind. Kind 0 emits one layout node with a Column
 * measure policy and, inside it, an author row and a description row through
 * MagiskDialogs.iconInfoRow, each only when its text is non-empty, with a spacer between them only
 * when both appear. Any other kind passes the description, a bodyMedium style and an
 * onSurfaceVariant colour to FlashCalls.text. Both variants skip their body when the composer says
 * nothing needs running, and emit trace start/end events only while tracing is active.
 */
package app.ui.module;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DescriptionKt;
import androidx.compose.material.icons.outlined.PersonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.ui.compose2.NavTitleCalls;
import app.ui.node.ComposeNodeHelper;
import io.github.x0eg0.magisk.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.flash.FlashCalls;

// kind 0: author/description column of the details sheet, otherwise: description text of the confirm content
public final class ModuleDetailsBody implements Function2 {
   public final int kind;
   /**
    * Kind 0 calls length() on author and description with no null checks, so both must be non-null
    * there; the other kind accepts a null moduleInfo or a null description.
    */
   public final ModuleDisplayInfo moduleInfo;

   public ModuleDetailsBody(ModuleDisplayInfo moduleInfo, int kind) {
      super();
      this.kind = kind;
      this.moduleInfo = moduleInfo;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit result = Unit.INSTANCE;
      ModuleDisplayInfo moduleInfo = this.moduleInfo;
      switch(this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The body runs unless the low two bits of changed equal 2 and the composer allows
            // skipping; in that case skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1685282651, changed, -1, "com.topjohnwu.magisk.ui.module.ModuleDetails.<anonymous> (ModuleConfirmSheet.kt:207)");
               }

               Modifier.Companion companion = Modifier.Companion;
               Modifier modifier = FlashCalls.padding(companion, 16);
               // Children are stacked from the top and aligned to the start edge; the node's
               // modifier is the one built from FlashCalls.padding with 16.
               MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
               int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
               ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
               Function0 factory = nodeCompanion.getConstructor();
               // A node can only be emitted when the composer has an applier, so invalidApplier is
               // called when there is none.
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               // startReusableNode must be matched by the endNode further down; a new node is
               // created while inserting, otherwise the existing node is reused.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               Composer updater = composer;
               Function2 updateBlock = ComposeNodeHelper.setupNode(nodeCompanion, updater, measurePolicy, updater, localMap);
               // The update block runs on first insertion or when the remembered value differs
               // from the current composite key hash, so an unchanged position repeats no work.
               if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                  ComposeNodeHelper.updateNode(updateBlock, compositeKeyHash, updater, compositeKeyHash);
               }

               NavTitleCalls.setModifier(updater, materialized, nodeCompanion.getSetModifier());
               ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
               String author = moduleInfo.author;
               String description = moduleInfo.description;
               // Every branch opens exactly one replace group and the endReplaceGroup after it
               // closes it; unbalanced starts and ends would leave the composer's groups out of
               // step. The empty branches share a single key.
               if (author.length() > 0) {
                  composer.startReplaceGroup(710309442);
                  MagiskDialogs.iconInfoRow(PersonKt.getPerson(Icons.Outlined.INSTANCE), StringResources_androidKt.stringResource(R.string.module_author_label, composer, 6), moduleInfo.author, composer, 0);
                  // The spacer, built from FlashCalls.height with 12, appears only when a
                  // description row follows: author "A" with description "" gives just the author
                  // row and no trailing gap.
                  if (description.length() > 0) {
                     composer.startReplaceGroup(710560790);
                     SpacerKt.Spacer(FlashCalls.height(companion, 12), composer, 6);
                  } else {
                     composer.startReplaceGroup(703698599);
                  }
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(703698599);
               }
               composer.endReplaceGroup();

               // Decided independently of author: author "" with description "D" gives only this
               // row, with no spacer above it.
               if (description.length() > 0) {
                  composer.startReplaceGroup(710720440);
                  MagiskDialogs.iconInfoRow(DescriptionKt.getDescription(Icons.Outlined.INSTANCE), StringResources_androidKt.stringResource(R.string.module_description_label, composer, 6), description, composer, 0);
               } else {
                  composer.startReplaceGroup(703698599);
               }
               composer.endReplaceGroup();

               // Closes the node opened by startReusableNode; the rows emitted above become its
               // children.
               composer.endNode();
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1238345165, changed, -1, "com.topjohnwu.magisk.ui.module.ConfirmContent.<anonymous>.<anonymous> (ModuleInstallActivity.kt:411)");
               }

               String description;
               // A null moduleInfo and a null description both fall back to an empty string, so
               // the text call still happens.
               if (moduleInfo == null || (description = moduleInfo.description) == null) {
                  description = "";
               }

               MaterialTheme theme = MaterialTheme.INSTANCE;
               int stable = MaterialTheme.$stable;
               TextStyle bodyMedium = theme.getTypography(composer, stable).getBodyMedium();
               long onSurfaceVariant = FlashCalls.onSurfaceVariant(theme.getColorScheme(composer, stable));
               // The text gets the modifier from FlashCalls.padding with 12 and the theme colour
               // and style read just above.
               FlashCalls.text(description, FlashCalls.padding(Modifier.Companion, 12), onSurfaceVariant, bodyMedium, composer, 48);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
      }
   }
}
