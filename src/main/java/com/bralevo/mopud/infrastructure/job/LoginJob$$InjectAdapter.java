package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A binding for members of {@link com.bralevo.mopud.infrastructure.job.LoginJob}.
 */
public final class LoginJob$$InjectAdapter extends Binding<LoginJob>
    implements MembersInjector<LoginJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public LoginJob$$InjectAdapter() {
    // Keyed as a members binding with no provide key, so it only fills fields of an existing
    // LoginJob and is not a singleton.
    super(null, "members/com.bralevo.mopud.infrastructure.job.LoginJob", NOT_SINGLETON, LoginJob.class);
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
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", LoginJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", LoginJob.class, getClass().getClassLoader());
    // The false lets Job have no injectable members of its own; the true keeps this binding from
    // being reported as unused.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", LoginJob.class, getClass().getClassLoader(), false, true);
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
    // Only members bindings are listed; getBindings stays empty because LoginJob has no injectable
    // constructor.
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
  public void injectMembers(LoginJob object) {
    // attach must have run first, or these bindings are still null.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    // The subclass fields are set before any members declared on Job are injected.
    supertype.injectMembers(object);
  }

}
