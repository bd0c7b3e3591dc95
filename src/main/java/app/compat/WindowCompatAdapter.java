/*
 * Bundles small platform helpers with one multi-purpose callback object. The static methods read
 * single edges of an Insets, cast untyped values to LocaleManager, ScrollCaptureSession or
 * ContentCaptureSession, and set a window's cutout mode. Each instance carries a kind code that
 * its interface methods switch on, so one class can serve as a text inclusion strategy, a visual
 * transformation and several callbacks.
 */
package app.compat;

import android.app.LocaleManager;
import android.graphics.Insets;
import android.view.ScrollCaptureSession;
import android.view.WindowManager;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import com.topjohnwu.magisk.core.AppContext;
import com.topjohnwu.magisk.core.base.SplashController;

import e5.n_2;
import e5.o_2;
import e5.p_2;

import f3.d_2;

import app.observe.c_2;

import g8.w0_2;

public final class WindowCompatAdapter implements TextInclusionStrategy, c_2, o_2, d_2, VisualTransformation {
  /**
   * Chooses the branch taken by isIncluded, b and c; a, filter and the static helpers ignore it.
   */
  public final int kind;

  public WindowCompatAdapter(int kind) {
    this.kind = kind;
  }

  public static int getBottomInset(Insets insets) {
    return insets.bottom;
  }

  /**
   * A value of the wrong runtime type throws ClassCastException, while null passes through
   * unchanged; the other two cast helpers behave the same way.
   */
  public static LocaleManager asLocaleManager(Object value) {
    return (LocaleManager) value;
  }

  public static ScrollCaptureSession asScrollCaptureSession(Object value) {
    return (ScrollCaptureSession) value;
  }

  public static ContentCaptureSession asContentCaptureSession(Object value) {
    return (ContentCaptureSession) value;
  }

  public static Class getLocaleManagerClass() {
    return LocaleManager.class;
  }

  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
    params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
  }

  public static int getLeftInset(Insets insets) {
    return insets.left;
  }

  public static int getTopInset(Insets insets) {
    return insets.top;
  }

  public static int getRightInset(Insets insets) {
    return insets.right;
  }

  @Override // f8.c_2
  public void a(w0_2 value) {
    AppContext.handleResult(value);
  }

  @Override // androidx.compose.ui.text.TextInclusionStrategy
  public boolean isIncluded(Rect rect, Rect other) {
    // Kind 10 uses Companion.c and kind 11 uses Companion.a. Every other kind falls back to
    // Companion.b, including kinds meant for the other interfaces.
    switch (this.kind) {
      case 10:
        return TextInclusionStrategy.Companion.c(rect, other);
      case 11:
        return TextInclusionStrategy.Companion.a(rect, other);
      default:
        return TextInclusionStrategy.Companion.b(rect, other);
    }
  }

  @Override // androidx.compose.ui.text.input.VisualTransformation
  public TransformedText filter(AnnotatedString text) {
    return VisualTransformation.Companion.a(text);
  }

  @Override // e5.o_2
  public void b(n_2 owner, p_2 entry, boolean flag) {
    // The entry is used only for kinds 17 to 19. Kind 20 calls b(); kind 21 and any unlisted kind
    // call f(). The flag is never read.
    switch (this.kind) {
      case 17:
        owner.e(entry);
        break;
      case 18:
        owner.c(entry);
        break;
      case 19:
        owner.a(entry);
        break;
      case 20:
        owner.b();
        break;
      case 21:
      default:
        owner.f();
        break;
    }
  }

  @Override // f3.d_2
  public boolean c() {
    // Only kind 22 consults the splash controller; every other kind answers false.
    if (this.kind != 22) {
      return false;
    }
    return SplashController.isReady();
  }
}
