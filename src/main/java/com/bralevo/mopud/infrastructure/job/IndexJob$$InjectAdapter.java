/*
 * Lets Dagger both create IndexJob instances and fill their injected fields. attach resolves
 * bindings for the event bus, the server API and the members of the Job supertype. get builds a
 * job through the no-argument constructor and then calls injectMembers, which sets both fields
 * before delegating to the supertype binding. attach must run before get or injectMembers, because
 * the binding fields stay null until then.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<IndexJob>} implementation which satisfies Dagger's infrastructure requirements
 * including: - Injecting the Linker so we can lazily reference dependencies. - Copying bindings to
 * the concrete instance: {@code getBindings()} and {@code getDependencies()}. - Delegation to injectMembers on
 * any supertypes: {@code injectMembers()}.<p>
 */
public final class IndexJob$$InjectAdapter extends Binding<IndexJob> implements Provider<IndexJob>, MembersInjector<IndexJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public IndexJob$$InjectAdapter() {
    // Passing a provide key alongside the members key lets this adapter answer requests for
    // IndexJob itself through get; NOT_SINGLETON makes each get return a new job.
    super("com.bralevo.mopud.infrastructure.job.IndexJob", "members/com.bralevo.mopud.infrastructure.job.IndexJob", NOT_SINGLETON, IndexJob.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", IndexJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", IndexJob.class, getClass().getClassLoader());
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", IndexJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are reported; getBindings stays empty because the
    // constructor takes no injected arguments.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public IndexJob get() {
    IndexJob result = new IndexJob();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(IndexJob object) {
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
