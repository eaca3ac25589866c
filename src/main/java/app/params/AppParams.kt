package app.params

/** The app's parameters that AppContext holds for the native helper; nothing reads them yet. */
class AppParams
