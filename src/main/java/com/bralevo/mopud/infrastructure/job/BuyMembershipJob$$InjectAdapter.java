package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A {@code Binding<BuyMembershipJob>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Linker so we can lazily reference dependencies.
 * <li>Copying bindings to the concrete instance: {@code getBindings()}
 * and {@code getDependencies()}.
 * <li>Delegation to inject members on any supertypes: {@code injectMembers()}.
 * </ul><p>
 */
public final class BuyMembershipJob$$InjectAdapter extends Binding<BuyMembershipJob> implements MembersInjector<BuyMembershipJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public BuyMembershipJob$$InjectAdapter() {
    // A null provide key makes this a members-only, non-singleton binding. It fills the fields of
    // a job built with new and cannot create one.
    super(null, "members/com.bralevo.mopud.infrastructure.job.BuyMembershipJob", NOT_SINGLETON, BuyMembershipJob.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must match the fully qualified class name, so moving or renaming the class breaks
    // the lookup.
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", BuyMembershipJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", BuyMembershipJob.class, getClass().getClassLoader());
    // Job's members are requested as a library binding that need not have injections, so a
    // superclass without @Inject fields still links.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", BuyMembershipJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three dependencies go in the members set. There is no injected constructor, so
    // getBindings stays empty.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(BuyMembershipJob object) {
    // The bindings are set in attach, which must run first. Subclass fields are filled before the
    // superclass members.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
