package service

import android.content.Context
import api.ApiProvider
import cache.SchedulerClock
import logging.LoggerProvider
import store.JobStore
import java.util.concurrent.Executor

/** Sends the stored jobs to their backends on the executor. */
class SubscribeService(
    val context: Context,
    val apiProvider: ApiProvider,
    val store: JobStore,
    val schedulerProvider: SchedulerProvider,
    val executor: Executor,
    val loggerProvider: LoggerProvider,
    val clock: SchedulerClock
)
