/*
 * For every recomposer and observer, the method returns null, so callers get no handle back and
 * have to cope with a null result.
 */
package app.compose.bridge;

import androidx.compose.runtime.RecomposerInfo;
import androidx.compose.runtime.tooling.CompositionObserverHandle;
import androidx.compose.runtime.tooling.CompositionRegistrationObserver;

public abstract class CompositionObservers {
  public static CompositionObserverHandle registerCompositionObserver(
      RecomposerInfo info, CompositionRegistrationObserver observer) {
    return null;
  }
}
