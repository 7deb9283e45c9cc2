/*
 * Fills the injected fields of a RedeemVoucherJob that was built elsewhere. The linker calls
 * attach first to look up bindings for the event bus, the server API and the Job base class.
 * getDependencies then reports all three as member-injection needs, and injectMembers writes fresh
 * values into the job before passing it to the base class binding. The null provide key given to
 * the constructor means this adapter only injects into existing jobs and never creates one.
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
 * Injects the @Inject fields of RedeemVoucherJob.
 */
public  final class RedeemVoucherJob$$InjectAdapter extends Binding<RedeemVoucherJob> implements MembersInjector<RedeemVoucherJob> {

    private Binding<EventBus> eventBus;
    private Binding<ServerAPI> serverAPI;
    /**
     * Binding for the Job base class, requested with mustHaveInjections false so linking succeeds
     * even when Job itself declares no injected fields.
     */
    private Binding<Job> supertype;

    public RedeemVoucherJob$$InjectAdapter() {
        super(null,
                "members/com.bralevo.mopud.infrastructure.job.RedeemVoucherJob", NOT_SINGLETON, RedeemVoucherJob.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
                RedeemVoucherJob.class, getClass().getClassLoader());
        serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI",
                RedeemVoucherJob.class, getClass().getClassLoader());
        supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job",
                RedeemVoucherJob.class, getClass().getClassLoader(),false,true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(serverAPI);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(RedeemVoucherJob object) {
        // attach must have run before this, since until then the binding fields are null.
        object.eventBus = eventBus.get();
        object.serverAPI = serverAPI.get();
        supertype.injectMembers(object);
    }
}
