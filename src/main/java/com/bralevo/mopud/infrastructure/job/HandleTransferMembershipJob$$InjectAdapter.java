package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A {@code Binding<HandleTransferMembershipJob>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Linker so we can lazily reference dependencies.
 * <li>Copying bindings to the concrete instance: {@code getBindings()}
 * and {@code getDependencies()}.
 * <li>Delegation to inject members on any supertypes: {@code injectMembers()}.
 * </ul><p>
 */
public final class HandleTransferMembershipJob$$InjectAdapter extends Binding<HandleTransferMembershipJob> implements MembersInjector<HandleTransferMembershipJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public HandleTransferMembershipJob$$InjectAdapter() {
    // A null provide key makes this a members-only, non-singleton binding that fills fields but
    // cannot construct the job.
    super(null, "members/com.bralevo.mopud.infrastructure.job.HandleTransferMembershipJob", NOT_SINGLETON, HandleTransferMembershipJob.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The lookup key must match the fully qualified class name.
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", HandleTransferMembershipJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", HandleTransferMembershipJob.class, getClass().getClassLoader());
    // Job's members are a library binding that need not have injections, so a superclass with no
    // @Inject fields still links.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", HandleTransferMembershipJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only field injection is used, so all dependencies go into the members set and getBindings
    // stays empty.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(HandleTransferMembershipJob object) {
    // This depends on attach having set the bindings. Subclass fields are filled before the
    // superclass members.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
