package app.util

/** The node outline under the name app/ui/compose3/ComposeLambda.kt gives it (../shared/names.md). */
typealias ComposeNodeHelper = app.compose.CompiledStatics
