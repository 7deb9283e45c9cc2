package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A {@link Binding} that injects the members of {@code ShopHistoryJob} instances.
 */

public final class ShopHistoryJob$$InjectAdapter extends Binding<ShopHistoryJob>
  implements MembersInjector<ShopHistoryJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  /**
   * Creates a new adapter for a {@code ShopHistoryJob} instance.
   */
  public ShopHistoryJob$$InjectAdapter() {
    // No provide key. The constructor needs userId and sessionId, so the graph only injects
    // instances built by the caller.
    super(null, "members/com.bralevo.mopud.infrastructure.job.ShopHistoryJob", NOT_SINGLETON, ShopHistoryJob.class);
  }


  /**
   * Links any needed Binding instances with the target one.
   * At this point, the target Binding is not completely configured
   * and should not be directly utilized.
   *
   */
  @Override public void attach(Linker linker) {
    eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", ShopHistoryJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", ShopHistoryJob.class, getClass().getClassLoader());
    // Job is linked as a library binding that need not have injections, so a Job with no @Inject
    // fields still links.
    supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", ShopHistoryJob.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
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
  @Override public void injectMembers(ShopHistoryJob object) {
    // Own fields are set before the supertype's members. onRun depends on both being present.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
