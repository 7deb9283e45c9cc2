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
 * A {@link Binding} that provides {@code RewardListJob} instances and injects their members.
 */

public final class RewardListJob$$InjectAdapter extends Binding<RewardListJob>
  implements Provider<RewardListJob>, MembersInjector<RewardListJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  /**
   * Creates a new adapter for a {@code RewardListJob} instance.
   */
  public RewardListJob$$InjectAdapter() {
    // Has both a provide key and a members key, so the graph can build a RewardListJob through its
    // no-argument constructor or inject an existing one. The false flag means it is not a
    // singleton.
    super("com.bralevo.mopud.infrastructure.job.RewardListJob", "members/com.bralevo.mopud.infrastructure.job.RewardListJob", NOT_SINGLETON, RewardListJob.class);
  }


  /**
   * Links any needed Binding instances with the target one.
   * At this point, the target Binding is not completely configured
   * and should not be directly utilized.
   *
   */
  @Override public void attach(Linker linker) {
    eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", RewardListJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", RewardListJob.class, getClass().getClassLoader());
    // Job is linked as a library binding that need not have injections, so a Job with no @Inject
    // fields still links.
    supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", RewardListJob.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }


  /**
   * Collect all Injectable Bindings
   *
   * @param getBindings Injectable Set<Binding> for Constructor Injection.
   * @param injectMembersBindings Injectable Set<Binding> for Members Injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the members set. getBindings stays empty because the constructor takes
    // no injected arguments.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }


  /**
   * Create a new {@code RewardListJob} instance and inject all members
   * as listed in the class definition.
   *
   * @return A new fully initiated {@code RewardListJob} instance.
   */
  @Override public RewardListJob get() {
    // Each call builds a new instance, since the binding is not a singleton.
    RewardListJob result = new RewardListJob();
    injectMembers(result);
    return result;
  }


  /**
   * Copy any Injectable members not handled as Constructor params.
   *
   * @param object An object instance to be populated with members.
   */
  @Override public void injectMembers(RewardListJob object) {
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    // This job's own fields are set first, then the Job supertype's members.
    supertype.injectMembers(object);
  }

}
