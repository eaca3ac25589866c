/*
 * Builds a SubscribeService from seven providers. Each constructor argument is expected to be an
 * InstanceProvider. get asks each provider for its instance, casts it to the type the service
 * constructor takes, and returns a new service. Nothing is cached, so every get call creates a
 * fresh SubscribeService and queries every provider again.
 */
package subscribe.ui;

import provider.InstanceProvider;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.concurrent.Executor;

import api.ApiProvider;

import factory.ProviderFactory;

import service.SchedulerProvider;

import store.JobStore;

import service.SubscribeService;

import logging.LoggerProvider;

import cache.SchedulerClock;

public final class SubscribeServiceFactory implements ViewBinding, ProviderFactory{
    public final Object context;
    public final Object dataSource;
    public final Object config;
    public final Object scheduler;
    public final Object executor;
    public final Object logger;
    public final Object cache;
    public SubscribeServiceFactory(Object context, Object dataSource, Object config, Object scheduler, Object executor, Object logger, Object cache) {
        this.context = context;
        this.dataSource = dataSource;
        this.config = config;
        this.scheduler = scheduler;
        this.executor = executor;
        this.logger = logger;
        this.cache = cache;
    }

    @Override
    public final View getRoot() {
        return (ConstraintLayout) this.context;
    }

    @Override
    public final Object get(){
        // Argument order follows the SubscribeService constructor: Context, ApiProvider, JobStore,
        // SchedulerProvider, Executor, LoggerProvider, SchedulerClock. A provider yielding the
        // wrong type fails here with ClassCastException, not when this factory is built.
        return new SubscribeService(
                (Context) ((InstanceProvider) context).get(),
                (ApiProvider) ((InstanceProvider) dataSource).get(),
                (JobStore) ((InstanceProvider) config).get(),
                (SchedulerProvider) ((InstanceProvider) scheduler).get(),
                (Executor) ((InstanceProvider) executor).get(),
                (LoggerProvider) ((InstanceProvider) logger).get(),
                (SchedulerClock) ((InstanceProvider) cache).get()
        );
    }
}
