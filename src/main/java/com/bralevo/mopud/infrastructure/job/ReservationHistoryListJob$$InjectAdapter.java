/*
 * Performs member injection for ReservationHistoryListJob objects built with a user id and session
 * key. attach, called by the linker before anything else, looks up bindings for the event bus, the
 * server API and the Job base class. getDependencies reports the three as members-only
 * dependencies, and injectMembers assigns the two fields and then delegates to the base class
 * binding. The constructor's null provide key means the graph cannot produce this job; it only
 * fills one in.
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
 * Injects the @Inject fields of ReservationHistoryListJob.
 */
public  final class ReservationHistoryListJob$$InjectAdapter extends Binding<ReservationHistoryListJob> implements MembersInjector<ReservationHistoryListJob> {

    private Binding<EventBus> eventBus;
    private Binding<ServerAPI> serverAPI;
    private Binding<Job> supertype;

    public ReservationHistoryListJob$$InjectAdapter() {
        super(null,
                "members/com.bralevo.mopud.infrastructure.job.ReservationHistoryListJob", NOT_SINGLETON, ReservationHistoryListJob.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
                ReservationHistoryListJob.class, getClass().getClassLoader());
        serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI",
                ReservationHistoryListJob.class, getClass().getClassLoader());
        // Links the base class members binding so injection reaches the Job part of the object.
        supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job",
                ReservationHistoryListJob.class, getClass().getClassLoader(),false,true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(serverAPI);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(ReservationHistoryListJob object) {
        object.eventBus = eventBus.get();
        object.serverAPI = serverAPI.get();
        // Runs after the subclass fields are set, so the whole job is injected in one call.
        supertype.injectMembers(object);
    }
}
