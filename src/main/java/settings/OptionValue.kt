package settings

/** The value type that ModuleStateUpdater case 6 stores; nothing else names it. */
class OptionValue
