/*
 * Injects the event bus and server API into a ReservationJob created with a user id. The linker
 * calls attach to request the three bindings, then getDependencies to collect them for graph
 * validation. injectMembers takes fresh instances from the two field bindings and then hands the
 * job to the Job base class binding. Because the provide key is null, jobs must be created by code
 * and passed here; this adapter only fills them in.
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
 * Injects the @Inject fields of ReservationJob.
 */
public  final class ReservationJob$$InjectAdapter extends Binding<ReservationJob> implements MembersInjector<ReservationJob> {

    private Binding<EventBus> eventBus;
    private Binding<ServerAPI> serverAPI;
    private Binding<Job> supertype;

    public ReservationJob$$InjectAdapter() {
        super(null,
                "members/com.bralevo.mopud.infrastructure.job.ReservationJob", NOT_SINGLETON, ReservationJob.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
                ReservationJob.class, getClass().getClassLoader());
        serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI",
                ReservationJob.class, getClass().getClassLoader());
        // Requested with mustHaveInjections false, so a base class with no injected fields is
        // accepted.
        supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job",
                ReservationJob.class, getClass().getClassLoader(),false,true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(serverAPI);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(ReservationJob object) {
        // Needs attach to have run first, otherwise the binding fields are still null.
        object.eventBus = eventBus.get();
        object.serverAPI = serverAPI.get();
        supertype.injectMembers(object);
    }
}
