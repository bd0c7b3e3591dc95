/*
 * Runs the same intrinsic computations for a single-content MeasurePolicy passed in as a
 * parameter. Each function wraps the children in DefaultIntrinsicMeasurable for the wanted min or
 * max and axis. It then measures them with the policy under constraints that bound only the
 * opposite axis and returns the matching side of the resulting layout.
 */
package layout.intrinsics

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

fun minIntrinsicWidth(
    policy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    h: Int
): Int {
    // The copy keeps the children's order, so the policy sees them by position as it would in a
    // real measure pass.
    val modified = ArrayList(measurables.map { measurable ->
        DefaultIntrinsicMeasurable(
            measurable,
            minMax = IntrinsicMinMax.Min,
            widthHeight = IntrinsicWidthHeight.Width,
        )
    })

    // with(policy) brings the policy's measure extension into scope on the IntrinsicsMeasureScope
    // receiver. h becomes maxHeight while width stays unbounded, e.g. h = 40 gives maxWidth
    // Infinity.
    return with(policy) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(modified, Constraints(maxHeight = h))
    }.width
}

fun minIntrinsicHeight(
    policy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    w: Int
): Int {
    val modified = ArrayList(measurables.map { measurable ->
        DefaultIntrinsicMeasurable(
            measurable,
            minMax = IntrinsicMinMax.Min,
            widthHeight = IntrinsicWidthHeight.Height,
        )
    })

    // w becomes maxWidth with height unbounded, and only the layout's height is returned.
    return with(policy) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(modified, Constraints(maxWidth = w))
    }.height
}

fun maxIntrinsicWidth(
    policy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    h: Int
): Int {
    // Max variant: each child reports the max intrinsic width it would take at height h.
    val modified = ArrayList(measurables.map { measurable ->
        DefaultIntrinsicMeasurable(
            measurable,
            minMax = IntrinsicMinMax.Max,
            widthHeight = IntrinsicWidthHeight.Width,
        )
    })

    return with(policy) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(modified, Constraints(maxHeight = h))
    }.width
}

fun maxIntrinsicHeight(
    policy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    w: Int
): Int {
    val modified = ArrayList(measurables.map { measurable ->
        DefaultIntrinsicMeasurable(
            measurable,
            minMax = IntrinsicMinMax.Max,
            widthHeight = IntrinsicWidthHeight.Height,
        )
    })

    // Same bounding as minIntrinsicHeight; only the max intrinsic height of the children differs.
    return with(policy) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(modified, Constraints(maxWidth = w))
    }.height
}
