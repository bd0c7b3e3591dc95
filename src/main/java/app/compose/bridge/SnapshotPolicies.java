/*
 * For any policy and values, mergeValue returns null. mergeValueChecked forwards its four
 * arguments unchanged to mergeValue, so it also yields null.
 */
package app.compose.bridge;

import androidx.compose.runtime.SnapshotMutationPolicy;

public abstract class SnapshotPolicies {
  public static Object mergeValue(
      SnapshotMutationPolicy policy, Object previous, Object current, Object applied) {
    return null;
  }

  public static Object mergeValueChecked(
      SnapshotMutationPolicy policy, Object previous, Object current, Object applied) {
    return mergeValue(policy, previous, current, applied);
  }
}
