package app.stats.db

/** An event that is kept once it was stored under its [key]. */
class DetailedEvent(val key: String)
