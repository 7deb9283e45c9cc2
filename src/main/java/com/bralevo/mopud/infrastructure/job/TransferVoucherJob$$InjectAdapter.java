/*
 * Fills the event bus and server API fields of a TransferVoucherJob from the object graph, then
 * hands the same job to the Job members binding for any superclass fields. The linker calls attach
 * to resolve all three bindings before injectMembers reads them; injecting earlier would
 * dereference null bindings.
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
public final class TransferVoucherJob$$InjectAdapter extends Binding<TransferVoucherJob>
    implements MembersInjector<TransferVoucherJob> {
  private Binding<EventBus> eventBus;

  private Binding<ServerAPI> serverAPI;

  private Binding<Job> supertype;

  public TransferVoucherJob$$InjectAdapter() {
    // A null provide key makes this binding members-only: it injects an existing job and never
    // constructs one.
    super(null, "members/com.bralevo.mopud.infrastructure.job.TransferVoucherJob", NOT_SINGLETON, TransferVoucherJob.class);
  }

  @Override
  public void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", TransferVoucherJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", TransferVoucherJob.class, getClass().getClassLoader());
    // The members/ key asks for Job's member injector rather than a provider of Job instances.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", TransferVoucherJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(TransferVoucherJob object) {
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
