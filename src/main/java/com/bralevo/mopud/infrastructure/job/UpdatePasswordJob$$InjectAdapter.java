/*
 * Gives an UpdatePasswordJob its event bus and server API from the object graph and then runs
 * Job's member injection on the same object. attach resolves the bindings by key using this
 * class's class loader, getDependencies publishes them to the linker, and injectMembers calls get
 * on each, which requires attach to have run first.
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
public final class UpdatePasswordJob$$InjectAdapter extends Binding<UpdatePasswordJob>
    implements MembersInjector<UpdatePasswordJob> {
  private Binding<EventBus> eventBus;

  private Binding<ServerAPI> serverAPI;

  private Binding<Job> supertype;

  public UpdatePasswordJob$$InjectAdapter() {
    // The members/ key with a null provide key marks this as a members injector only; jobs are
    // built by their own constructor.
    super(null, "members/com.bralevo.mopud.infrastructure.job.UpdatePasswordJob", NOT_SINGLETON, UpdatePasswordJob.class);
  }

  @Override
  public void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", UpdatePasswordJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", UpdatePasswordJob.class, getClass().getClassLoader());
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", UpdatePasswordJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(UpdatePasswordJob object) {
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
