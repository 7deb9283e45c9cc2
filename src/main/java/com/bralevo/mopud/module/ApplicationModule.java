/*
 * Dagger 1 module that supplies app-wide singletons built from one application Context: the
 * Context itself, private SharedPreferences named preferences, a single EventBus and a JobManager.
 */
package com.bralevo.mopud.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralevo.mopud.MainApplication;
import com.bralevo.mopud.infrastructure.job.base.JobLogger;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.di.DependencyInjector;

import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

@dagger.Module(injects = MainApplication.class, library = true)
public class ApplicationModule {

    private Context applicationContext;

    /**
     * jobManager casts this context to DependencyInjector, so the object passed in must implement
     * that interface.
     */
    public ApplicationModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Provides
    @Singleton
    public Context applicationContext() {
        return applicationContext;
    }

    @Provides
    @Singleton
    public SharedPreferences sharedPreferences(Context applicationContext) {
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        return applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public EventBus eventBus() {
        return new EventBus();
    }

    @Provides
    @Singleton
    public JobManager jobManager(Context applicationContext) {
        // The context doubles as the job queue's DependencyInjector, so jobs get their fields from
        // the application; JobLogger receives the queue's log output and the load factor is set to
        // 1.
        Configuration configuration = new Configuration.Builder(applicationContext)
                .injector((DependencyInjector) applicationContext)
                .customLogger(new JobLogger())
                .loadFactor(1)
                .build();

        return new JobManager(applicationContext, configuration);
    }
}
