/*
 * Fills the injected fields of a RewardHistoryJob built with a user id and membership id. The
 * linker first calls attach, which looks up bindings for the event bus, the server API and the Job
 * base class. getDependencies reports all three as member-injection needs, and injectMembers
 * assigns the two fields and then passes the job to the base class binding. A null provide key in
 * the constructor means this adapter injects existing jobs but never constructs one.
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
 * Injects the @Inject fields of RewardHistoryJob.
 */
public  final class RewardHistoryJob$$InjectAdapter extends Binding<RewardHistoryJob> implements MembersInjector<RewardHistoryJob> {

    private Binding<EventBus> eventBus;
    private Binding<ServerAPI> serverAPI;
    private Binding<Job> supertype;

    public RewardHistoryJob$$InjectAdapter() {
        super(null,
                "members/com.bralevo.mopud.infrastructure.job.RewardHistoryJob", NOT_SINGLETON, RewardHistoryJob.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
                RewardHistoryJob.class, getClass().getClassLoader());
        serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI",
                RewardHistoryJob.class, getClass().getClassLoader());
        // Passing false for mustHaveInjections allows Job to link even though it has no fields of
        // its own to inject.
        supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job",
                RewardHistoryJob.class, getClass().getClassLoader(),false,true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(serverAPI);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(RewardHistoryJob object) {
        // The EventBus binding is read at injection time, so each job receives the instance the
        // graph supplies then.
        object.eventBus = eventBus.get();
        object.serverAPI = serverAPI.get();
        supertype.injectMembers(object);
    }
}
