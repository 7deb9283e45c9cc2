package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A {@link Binding} that injects the members of {@code TransferMembershipJob} instances.
 */

public final class TransferMembershipJob$$InjectAdapter extends Binding<TransferMembershipJob>
  implements MembersInjector<TransferMembershipJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  /**
   * Creates a new adapter for a {@code TransferMembershipJob} instance.
   */
  public TransferMembershipJob$$InjectAdapter() {
    // No provide key. The constructor needs a TransferMembershipParam, so the graph only injects
    // jobs the caller has created.
    super(null, "members/com.bralevo.mopud.infrastructure.job.TransferMembershipJob", NOT_SINGLETON, TransferMembershipJob.class);
  }


  /**
   * Links any needed Binding instances with the target one.
   * At this point, the target Binding is not completely configured
   * and should not be directly utilized.
   *
   */
  @Override public void attach(Linker linker) {
    eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", TransferMembershipJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", TransferMembershipJob.class, getClass().getClassLoader());
    // Job is linked as a library binding that need not have injections, so a Job with no @Inject
    // fields still links.
    supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", TransferMembershipJob.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }


  /**
   * Collect all Injectable Bindings
   *
   * @param getBindings Injectable Set<Binding> for Constructor Injection.
   * @param injectMembersBindings Injectable Set<Binding> for Members Injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are collected. No constructor injection takes place.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }


  /**
   * Copy any Injectable members not handled as Constructor params.
   *
   * @param object An object instance to be populated with members.
   */
  @Override public void injectMembers(TransferMembershipJob object) {
    // Both fields must be in place before onRun, which uses them directly. The supertype's members
    // follow.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
