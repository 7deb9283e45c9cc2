/*
 * Members injector for VersionJob: attach looks up bindings for the event bus, the server API and
 * Job's own members, and injectMembers assigns the first two to the job's fields before delegating
 * to the third. getDependencies lists all three as members-injection dependencies so the linker
 * can check them.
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
public final class VersionJob$$InjectAdapter extends Binding<VersionJob> implements MembersInjector<VersionJob> {
  private Binding<EventBus> eventBus;

  private Binding<ServerAPI> serverAPI;

  private Binding<Job> supertype;

  public VersionJob$$InjectAdapter() {
    // No provide key, so this binding never creates a VersionJob; it only fills fields of one
    // built elsewhere.
    super(null, "members/com.bralevo.mopud.infrastructure.job.VersionJob", NOT_SINGLETON, VersionJob.class);
  }

  @Override
  public void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", VersionJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", VersionJob.class, getClass().getClassLoader());
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", VersionJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VersionJob object) {
    // Fields are assigned directly, so they must stay visible to this class in the same package.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
