package app.files

/** The argument of the feature checks in DisposeCallback ids 3 and 7; they read nothing from it. */
class RequestedFeatures
