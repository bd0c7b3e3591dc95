/*
 * Static helpers read a Compose DoubleState as a primitive double, a boxed Double, or its generic
 * value Object.
 */
package app.compose.bridge;

import androidx.compose.runtime.DoubleState;

public abstract class DoubleStates {
   public static Double boxedDoubleValue(DoubleState state) {
      return state.getDoubleValue();
   }

   public static Object value(DoubleState state) {
      return state.getValue();
   }

   public static double doubleValue(DoubleState state) {
      return boxedDoubleValue(state);
   }
}
