package dao

/** A dependency of the language identifier component; it must be registered with the container. */
interface StatsDao
