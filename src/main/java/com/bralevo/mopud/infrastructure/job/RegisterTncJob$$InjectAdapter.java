/*
 * Both creates and injects RegisterTncJob instances, unlike the members-only adapters for the
 * other jobs. The constructor passes a real provide key, so the object graph can hand out this job
 * directly. attach resolves the event bus, server API and Job base class bindings; getDependencies
 * reports them as member-injection needs; get builds a job with the no-argument constructor and
 * runs injectMembers on it, which sets the two fields and then delegates to the base class
 * binding.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides RegisterTncJob instances and injects their @Inject fields.
 */
public  final class RegisterTncJob$$InjectAdapter extends Binding<RegisterTncJob> implements Provider<RegisterTncJob>, MembersInjector<RegisterTncJob> {

    private Binding<EventBus> eventBus;
    private Binding<ServerAPI> serverAPI;
    private Binding<Job> supertype;

    public RegisterTncJob$$InjectAdapter() {
        super("com.bralevo.mopud.infrastructure.job.RegisterTncJob",
                "members/com.bralevo.mopud.infrastructure.job.RegisterTncJob", NOT_SINGLETON, RegisterTncJob.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
                RegisterTncJob.class, getClass().getClassLoader());
        serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI",
                RegisterTncJob.class, getClass().getClassLoader());
        supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job",
                RegisterTncJob.class, getClass().getClassLoader(),false,true);
    }

    /**
     * get needs no bindings of its own because the no-argument constructor takes nothing, so
     * getBindings stays empty.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(serverAPI);
        injectMembersBindings.add(supertype);
    }

    @Override
    public RegisterTncJob get() {
        // Works only because RegisterTncJob has a public no-argument constructor; adding
        // constructor parameters would break this line.
        RegisterTncJob result = new RegisterTncJob();
        // Returned jobs arrive fully injected, so a caller does not need a separate inject step.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RegisterTncJob object) {
        object.eventBus = eventBus.get();
        object.serverAPI = serverAPI.get();
        supertype.injectMembers(object);
    }
}
