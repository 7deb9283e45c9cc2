package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A {@code Binding<GetInfoJob>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Linker so we can lazily reference dependencies.
 * <li>Copying bindings to the concrete instance: {@code getBindings()}
 * and {@code getDependencies()}.
 * <li>Delegation to inject members on any supertypes: {@code injectMembers()}.
 * </ul><p>
 */
public final class GetInfoJob$$InjectAdapter extends Binding<GetInfoJob> implements MembersInjector<GetInfoJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public GetInfoJob$$InjectAdapter() {
    // The null provide key makes this binding inject fields only; the job must be created
    // elsewhere with new. Not a singleton.
    super(null, "members/com.bralevo.mopud.infrastructure.job.GetInfoJob", NOT_SINGLETON, GetInfoJob.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must equal the fully qualified class name.
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", GetInfoJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", GetInfoJob.class, getClass().getClassLoader());
    // The superclass members are a library binding that need not have injections, so Job without
    // @Inject fields still links.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", GetInfoJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field injection only: all dependencies go into the members set and getBindings stays empty.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(GetInfoJob object) {
    // Requires attach to have run first. Subclass fields are set before the superclass members.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
