package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A {@code Binding<GetTransactionHistoryJob>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Linker so we can lazily reference dependencies.
 * <li>Copying bindings to the concrete instance: {@code getBindings()}
 * and {@code getDependencies()}.
 * <li>Delegation to inject members on any supertypes: {@code injectMembers()}.
 * </ul><p>
 */
public final class GetTransactionHistoryJob$$InjectAdapter extends Binding<GetTransactionHistoryJob> implements MembersInjector<GetTransactionHistoryJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public GetTransactionHistoryJob$$InjectAdapter() {
    // A null provide key means the binding injects fields into an existing job and never
    // constructs one. Not a singleton.
    super(null, "members/com.bralevo.mopud.infrastructure.job.GetTransactionHistoryJob", NOT_SINGLETON, GetTransactionHistoryJob.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must match the fully qualified class name; moving the class breaks injection.
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", GetTransactionHistoryJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", GetTransactionHistoryJob.class, getClass().getClassLoader());
    // The superclass members are a library binding that may have no injections, so linking does
    // not fail on an empty Job.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", GetTransactionHistoryJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // There is no injected constructor, so every dependency is a members binding and getBindings
    // is left untouched.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(GetTransactionHistoryJob object) {
    // The bindings are null until attach runs, so it must come first. Own fields are set, then the
    // superclass members.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
