package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A binding for members of {@link com.bralevo.mopud.infrastructure.job.MembershipDetailJob}.
 */
public final class MembershipDetailJob$$InjectAdapter extends Binding<MembershipDetailJob>
    implements MembersInjector<MembershipDetailJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public MembershipDetailJob$$InjectAdapter() {
    // Members-only key with a null provide key, so this binding fills fields of a
    // MembershipDetailJob created elsewhere; NOT_SINGLETON.
    super(null, "members/com.bralevo.mopud.infrastructure.job.MembershipDetailJob", NOT_SINGLETON, MembershipDetailJob.class);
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
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", MembershipDetailJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", MembershipDetailJob.class, getClass().getClassLoader());
    // The false lets Job declare no injectable members; the true treats it as a library binding
    // that is never reported as unused.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", MembershipDetailJob.class, getClass().getClassLoader(), false, true);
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
    // Only injectMembersBindings is filled; getBindings stays empty since MembershipDetailJob has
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
  public void injectMembers(MembershipDetailJob object) {
    // attach must have linked these bindings first, or they are null here.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    // Own fields are set first, then whatever members Job itself declares.
    supertype.injectMembers(object);
  }

}
