package service

/** Hands out the scheduler that a service's jobs go to. */
interface SchedulerProvider
