package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A {@code Binding<CancelReservationJob>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Linker so we can lazily reference dependencies.
 * <li>Copying bindings to the concrete instance: {@code getBindings()}
 * and {@code getDependencies()}.
 * <li>Delegation to inject members on any supertypes: {@code injectMembers()}.
 * </ul><p>
 */
public final class CancelReservationJob$$InjectAdapter extends Binding<CancelReservationJob> implements MembersInjector<CancelReservationJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public CancelReservationJob$$InjectAdapter() {
    // A null provide key means this binding only injects fields into an existing job; it never
    // constructs one. Not a singleton.
    super(null, "members/com.bralevo.mopud.infrastructure.job.CancelReservationJob", NOT_SINGLETON, CancelReservationJob.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key string must equal the fully qualified class name.
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", CancelReservationJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", CancelReservationJob.class, getClass().getClassLoader());
    // The superclass members binding is a library binding that may have no injections, so linking
    // succeeds even if Job declares none.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", CancelReservationJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field injection only, so every dependency goes in the members set and getBindings is left
    // empty.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CancelReservationJob object) {
    // This fails if attach has not run, since the bindings are null until then. Fields are set
    // before the superclass members.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
