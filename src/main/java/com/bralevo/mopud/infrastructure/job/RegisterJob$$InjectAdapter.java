/*
 * Injects the event bus and server API into a RegisterJob created by the caller. attach resolves
 * the three bindings through the linker, getDependencies lists them as members-only dependencies,
 * and injectMembers assigns the two fields and then lets the Job base class binding inject its own
 * members. Because the provide key is null, this adapter cannot construct a RegisterJob; the job
 * is always built with its RegisterParam first and injected afterwards.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * Injects the @Inject fields of RegisterJob.
 */
public  final class RegisterJob$$InjectAdapter extends Binding<RegisterJob> implements MembersInjector<RegisterJob> {

    private Binding<EventBus> eventBus;
    private Binding<ServerAPI> serverAPI;
    private Binding<Job> supertype;

    public RegisterJob$$InjectAdapter() {
        super(null,
                "members/com.bralevo.mopud.infrastructure.job.RegisterJob", NOT_SINGLETON, RegisterJob.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
                RegisterJob.class, getClass().getClassLoader());
        serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI",
                RegisterJob.class, getClass().getClassLoader());
        supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job",
                RegisterJob.class, getClass().getClassLoader(),false,true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Members-only dependencies go in the second set; nothing goes in getBindings because no
        // constructor arguments are injected.
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(serverAPI);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(RegisterJob object) {
        object.eventBus = eventBus.get();
        object.serverAPI = serverAPI.get();
        // Base class injection runs last, after this class's own fields are filled.
        supertype.injectMembers(object);
    }
}
