package app.ui.module

/**
 * Stands in for the merged lambda class that the module lambda holders create by index
 * (ModuleSectionLambdas 0-2, ModuleListLambdas 3-4, ModuleStateLambdas 5-18). The first commit
 * holds none of its bodies and nothing reads those holder fields, so only the constructor is here.
 */
class ComposableLambdaHolder(val index: Int)
