/*
 * Subclasses u_2, built from an s_2, and additionally holds fixed DialogProperties plus the f_2
 * composable supplied as its content.
 */
package app.tasks;

import androidx.compose.ui.window.DialogProperties;

import f9.f_2;
import navigation.e_2;
import navigation.u_2;
import app.tasks.s_2;

public final class FlashDialog extends u_2 implements e_2  {
	public FlashDialog(s_2 flashState, f_2 composable) {
		super(flashState);
		this.dialogProperties=new DialogProperties(false,false,false,7, null);
		this.content=composable;
	}
	public final DialogProperties dialogProperties;
	public final f_2 content;
}
