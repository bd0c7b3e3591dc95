package app.nav

/** Options of a route that DisposeCallback id 24 switches on. */
class RouteOptions {
    var enabled = false
}
