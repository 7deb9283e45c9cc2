package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A binding for members of {@link com.bralevo.mopud.infrastructure.job.MakeReservationJob}.
 */
public final class MakeReservationJob$$InjectAdapter extends Binding<MakeReservationJob>
    implements MembersInjector<MakeReservationJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public MakeReservationJob$$InjectAdapter() {
    // Members key without a provide key: this binding only injects fields of an existing
    // MakeReservationJob and is not a singleton.
    super(null, "members/com.bralevo.mopud.infrastructure.job.MakeReservationJob", NOT_SINGLETON, MakeReservationJob.class);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by the factory and gathers any other bindings required
   * for its single instance of {@code Binding}.</p>
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", MakeReservationJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", MakeReservationJob.class, getClass().getClassLoader());
    // false allows Job to have no injectable members; true marks it as a library binding so it is
    // not reported as unused.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", MakeReservationJob.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked to gather the list of bindings required to perform
   * injection. This set should contain all bindings required for the
   * {@code Binding} to service #getDependencies(set, set) requests.</p>
   * 
   * @param getBindings set of {@link dagger.internal.Binding} required for
   *   #get(Object) injection support.
   * @param injectMembersBindings set of {@link dagger.internal.Binding}
   *   required for #injectMembers(Object) required.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members bindings are needed; getBindings stays empty because MakeReservationJob has
    // no injectable constructor.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked to inject dependencies into the members of the
   * {@code Object} instance. The {@code Binding} is required to perform
   * injection of any super type by invoking the super types
   * {@code Binding.injectMembers(Object)} method.</p>
   *
   * @param object The receiving object whose members should be injected.
   */
  @Override
  public void injectMembers(MakeReservationJob object) {
    // These bindings are set by attach, which must run before any injection.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    // The supertype's members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
