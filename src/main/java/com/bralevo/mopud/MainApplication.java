package com.bralevo.mopud;

import android.app.Application;
import android.content.SharedPreferences;

import com.bralevo.mopud.module.ApplicationModule;
import com.bralevo.mopud.module.Injector;
import com.bralevo.mopud.module.NetworkingModule;
import com.path.android.jobqueue.BaseJob;
import com.path.android.jobqueue.di.DependencyInjector;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * Builds the object graph that screens and jobs are injected from, and hands the preferences to
 * DataSingleton before any screen routes.
 */
public class MainApplication extends Application implements Injector, DependencyInjector {

    private ObjectGraph objectGraph;

    @Inject SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // ApplicationModule's adapter has no no-args constructor, so both modules are given as
        // instances; ApplicationModule casts this context to DependencyInjector for the job queue.
        objectGraph = ObjectGraph.create(new ApplicationModule(this), new NetworkingModule());
        objectGraph.inject(this);

        // Reading through the prefs-taking overload primes DataSingleton for the overloads that take none.
        String language = DataSingleton.getInstance().getCurrentLanguage(sharedPreferences);
        ChangeLanguageFragment.applyLanguage(this, language);
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    public <T> void inject(T object) {
        objectGraph.inject(object);
    }

    @Override
    public void inject(BaseJob job) {
        objectGraph.inject(job);
    }
}
