/*
 * Completes a VoucherJob after construction by assigning its event bus and server API fields and
 * then applying Job's members binding. attach must run first to fill the three binding fields;
 * getDependencies hands those same bindings to the linker, and injectMembers reads each one, event
 * bus first and superclass last.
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
public final class VoucherJob$$InjectAdapter extends Binding<VoucherJob> implements MembersInjector<VoucherJob> {
  private Binding<EventBus> eventBus;

  private Binding<ServerAPI> serverAPI;

  private Binding<Job> supertype;

  public VoucherJob$$InjectAdapter() {
    // Not a singleton and no provide key: the binding only injects members of a job created by new
    // VoucherJob(userId).
    super(null, "members/com.bralevo.mopud.infrastructure.job.VoucherJob", NOT_SINGLETON, VoucherJob.class);
  }

  @Override
  public void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", VoucherJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", VoucherJob.class, getClass().getClassLoader());
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", VoucherJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VoucherJob object) {
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
