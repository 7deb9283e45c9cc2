package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A binding for members of {@link com.bralevo.mopud.infrastructure.job.MessageJob}.
 */
public final class MessageJob$$InjectAdapter extends Binding<MessageJob>
    implements MembersInjector<MessageJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public MessageJob$$InjectAdapter() {
    // Members-only key with no provide key, so this binding injects fields into a MessageJob it
    // did not create and is not a singleton.
    super(null, "members/com.bralevo.mopud.infrastructure.job.MessageJob", NOT_SINGLETON, MessageJob.class);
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
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", MessageJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", MessageJob.class, getClass().getClassLoader());
    // The false allows Job to have no injectable members; the true marks it as a library binding
    // so it is not flagged as unused.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", MessageJob.class, getClass().getClassLoader(), false, true);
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
    // Only the members bindings are needed; getBindings stays empty because MessageJob has no
    // injectable constructor.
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
  public void injectMembers(MessageJob object) {
    // These bindings are assigned in attach, which must run first.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    // Subclass fields are set before the supertype's members are injected.
    supertype.injectMembers(object);
  }

}
