/*
 * Injects an UpdateInfoJob: injectMembers sets its event bus and server API from bindings resolved
 * in attach, then passes the job to Job's members binding. getDependencies reports those three
 * bindings so the graph can be validated and linked; nothing is added to the first set because
 * this binding provides no instances.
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
 * A per-field binding injector.
 */
public final class UpdateInfoJob$$InjectAdapter extends Binding<UpdateInfoJob> implements MembersInjector<UpdateInfoJob> {
    private Binding<EventBus> eventBus;

    private Binding<ServerAPI> serverAPI;

    private Binding<Job> supertype;

    public UpdateInfoJob$$InjectAdapter() {
        // Not a singleton and with no provide key, so each call only injects the job it is given.
        super(null, "members/com.bralevo.mopud.infrastructure.job.UpdateInfoJob", NOT_SINGLETON, UpdateInfoJob.class);
    }

    @Override
    public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", UpdateInfoJob.class, getClass().getClassLoader());
        serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", UpdateInfoJob.class, getClass().getClassLoader());
        supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", UpdateInfoJob.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(serverAPI);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(UpdateInfoJob object) {
        object.eventBus = eventBus.get();
        object.serverAPI = serverAPI.get();
        // Superclass members are injected last, after this class's own fields.
        supertype.injectMembers(object);
    }

}
