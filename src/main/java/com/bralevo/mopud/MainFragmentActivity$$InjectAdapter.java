/*
 * Gives Dagger a binding that creates MainFragmentActivity and fills its EventBus, JobManager and
 * SharedPreferences fields. attach asks the linker for one binding per field type. getDependencies
 * reports those bindings as member-injection dependencies. injectMembers copies each binding's
 * value into the matching field, and get builds a new activity and injects it. attach must run
 * before get or injectMembers, because the three binding fields stay null until it does.
 */
package com.bralevo.mopud;

import android.content.SharedPreferences;

import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

public final class MainFragmentActivity$$InjectAdapter extends
        Binding<MainFragmentActivity> implements
        Provider<MainFragmentActivity>, MembersInjector<MainFragmentActivity> {
    private Binding<EventBus> eventBus;
    private Binding<JobManager> jobManager;
    private Binding<SharedPreferences> sharedPreferences;

    public MainFragmentActivity$$InjectAdapter() {
        // The first key serves get and the "members/" key serves injectMembers; NOT_SINGLETON
        // means each get call builds a new activity.
        super("com.bralevo.mopud.MainFragmentActivity", "members/com.bralevo.mopud.MainFragmentActivity",
                NOT_SINGLETON, MainFragmentActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
                MainFragmentActivity.class, getClass().getClassLoader());
        jobManager = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager",
                MainFragmentActivity.class, getClass().getClassLoader());
        sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences",
                MainFragmentActivity.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // These go into the member set rather than getBindings because the values are written into
        // fields after construction, not passed to a constructor.
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(jobManager);
        injectMembersBindings.add(sharedPreferences);
    }

    @Override
    public MainFragmentActivity get() {
        MainFragmentActivity result = new MainFragmentActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MainFragmentActivity object) {
        object.eventBus = eventBus.get();
        object.jobManager = jobManager.get();
        object.sharedPreferences = sharedPreferences.get();
    }
}
