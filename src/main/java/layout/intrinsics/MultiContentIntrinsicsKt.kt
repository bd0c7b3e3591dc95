/*
 * Computes min and max intrinsic widths and heights for a MultiContentMeasurePolicy by running its
 * ordinary measure on wrapped children. Each function wraps every child of every content slot in a
 * DefaultIntrinsicMeasurable set to the wanted min or max and axis, so measuring a child yields
 * its intrinsic size rather than a real measurement. The policy measures these lists inside an
 * IntrinsicsMeasureScope under constraints that bound only the other axis. The width or height of
 * the returned layout is the answer. The four functions differ only in the min/max and
 * width/height choice.
 */
package layout.intrinsics

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

fun MultiContentMeasurePolicy.minMultiIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurablesList: List<List<IntrinsicMeasurable>>,
    height: Int
): Int {
    // Keeps one list per content slot in the same order, so the policy indexes slots as in a
    // normal measure pass. An empty outer list gives the policy no slots.
    val modifiedList = ArrayList<List<Measurable>>(measurablesList.size)
    for (n in measurablesList.indices) {
        val measurables = measurablesList[n]
        val modified = ArrayList(measurables.map { measurable ->
            DefaultIntrinsicMeasurable(
                measurable,
                minMax = IntrinsicMinMax.Min,
                widthHeight = IntrinsicWidthHeight.Width,
            )
        })
        modifiedList.add(modified)
    }

    // Constraints(maxHeight = height) leaves width open. For example, height 40 gives minWidth 0,
    // maxWidth Infinity, minHeight 0 and maxHeight 40, and only the resulting layout's width is
    // read.
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        modifiedList,
        Constraints(maxHeight = height)
    ).width
}

/**
 * Same pass with Height intrinsics and only the width bounded. Each child reports its minimum
 * height for the given width, and the layout's height is returned.
 */
fun MultiContentMeasurePolicy.minMultiIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurablesList: List<List<IntrinsicMeasurable>>,
    width: Int
): Int {
    val modifiedList = ArrayList<List<Measurable>>(measurablesList.size)
    for (n in measurablesList.indices) {
        val measurables = measurablesList[n]
        val modified = ArrayList(measurables.map { measurable ->
            DefaultIntrinsicMeasurable(
                measurable,
                minMax = IntrinsicMinMax.Min,
                widthHeight = IntrinsicWidthHeight.Height,
            )
        })
        modifiedList.add(modified)
    }

    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        modifiedList,
        Constraints(maxWidth = width)
    ).height
}

/**
 * Children report their max intrinsic width for the given height, with the same bounding as in
 * minMultiIntrinsicWidth.
 */
fun MultiContentMeasurePolicy.maxMultiIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurablesList: List<List<IntrinsicMeasurable>>,
    height: Int
): Int {
    val modifiedList = ArrayList<List<Measurable>>(measurablesList.size)
    for (n in measurablesList.indices) {
        val measurables = measurablesList[n]
        val modified = ArrayList(measurables.map { measurable ->
            DefaultIntrinsicMeasurable(
                measurable,
                minMax = IntrinsicMinMax.Max,
                widthHeight = IntrinsicWidthHeight.Width,
            )
        })
        modifiedList.add(modified)
    }

    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        modifiedList,
        Constraints(maxHeight = height)
    ).width
}

/**
 * Max-height variant with the width bounded to the given value. The result is the height of the
 * layout the policy reports.
 */
fun MultiContentMeasurePolicy.maxMultiIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurablesList: List<List<IntrinsicMeasurable>>,
    width: Int
): Int {
    val modifiedList = ArrayList<List<Measurable>>(measurablesList.size)
    for (n in measurablesList.indices) {
        val measurables = measurablesList[n]
        val modified = ArrayList(measurables.map { measurable ->
            DefaultIntrinsicMeasurable(
                measurable,
                minMax = IntrinsicMinMax.Max,
                widthHeight = IntrinsicWidthHeight.Height,
            )
        })
        modifiedList.add(modified)
    }

    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        modifiedList,
        Constraints(maxWidth = width)
    ).height
}
