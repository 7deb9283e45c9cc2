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
 * A {@link Binding} that provides {@code ShopJob} instances and injects their members.
 */

public final class ShopJob$$InjectAdapter extends Binding<ShopJob>
  implements Provider<ShopJob>, MembersInjector<ShopJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  /**
   * Creates a new adapter for a {@code ShopJob} instance.
   */
  public ShopJob$$InjectAdapter() {
    // Has both a provide key and a members key, so the graph can create a ShopJob through its
    // no-argument constructor as well as inject an existing one. It is not a singleton.
    super("com.bralevo.mopud.infrastructure.job.ShopJob", "members/com.bralevo.mopud.infrastructure.job.ShopJob", NOT_SINGLETON, ShopJob.class);
  }


  /**
   * Links any needed Binding instances with the target one.
   * At this point, the target Binding is not completely configured
   * and should not be directly utilized.
   *
   */
  @Override public void attach(Linker linker) {
    eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", ShopJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", ShopJob.class, getClass().getClassLoader());
    // Job is linked as a library binding that need not have injections, so a Job with no @Inject
    // fields still links.
    supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", ShopJob.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }


  /**
   * Collect all Injectable Bindings
   *
   * @param getBindings Injectable Set<Binding> for Constructor Injection.
   * @param injectMembersBindings Injectable Set<Binding> for Members Injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set. getBindings stays empty because the constructor has no
    // injected parameters.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }


  /**
   * Create a new {@code ShopJob} instance and inject all members
   * as listed in the class definition.
   *
   * @return A new fully initiated {@code ShopJob} instance.
   */
  @Override public ShopJob get() {
    // A new instance on every call, since the binding is not a singleton.
    ShopJob result = new ShopJob();
    injectMembers(result);
    return result;
  }


  /**
   * Copy any Injectable members not handled as Constructor params.
   *
   * @param object An object instance to be populated with members.
   */
  @Override public void injectMembers(ShopJob object) {
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    // The job's own fields are set first, then the Job supertype's members.
    supertype.injectMembers(object);
  }

}
