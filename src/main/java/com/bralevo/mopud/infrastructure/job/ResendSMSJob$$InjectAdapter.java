/*
 * Supplies the injected fields of a ResendSMSJob that the caller has already constructed. After
 * the linker calls attach to look up the event bus, server API and Job base class bindings,
 * getDependencies exposes those three so the graph can check them, and injectMembers copies the
 * current event bus and server API into the job before the base class binding injects whatever Job
 * needs. With a null provide key, this adapter never creates jobs itself.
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
 * Injects the @Inject fields of ResendSMSJob.
 */
public  final class ResendSMSJob$$InjectAdapter extends Binding<ResendSMSJob> implements MembersInjector<ResendSMSJob> {

    private Binding<EventBus> eventBus;
    private Binding<ServerAPI> serverAPI;
    private Binding<Job> supertype;

    public ResendSMSJob$$InjectAdapter() {
        super(null,
                "members/com.bralevo.mopud.infrastructure.job.ResendSMSJob", NOT_SINGLETON, ResendSMSJob.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
                ResendSMSJob.class, getClass().getClassLoader());
        serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI",
                ResendSMSJob.class, getClass().getClassLoader());
        // The final two arguments, false then true, let the Job members binding be resolved even
        // though it may carry no injections.
        supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job",
                ResendSMSJob.class, getClass().getClassLoader(),false,true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(serverAPI);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(ResendSMSJob object) {
        // Values come from each binding's get at injection time, not at attach time.
        object.eventBus = eventBus.get();
        object.serverAPI = serverAPI.get();
        supertype.injectMembers(object);
    }
}
