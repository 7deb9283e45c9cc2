package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A {@code Binding<GenerateDeviceCodeJob>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Linker so we can lazily reference dependencies.
 * <li>Copying bindings to the concrete instance: {@code getBindings()}
 * and {@code getDependencies()}.
 * <li>Delegation to inject members on any supertypes: {@code injectMembers()}.
 * </ul><p>
 */
public final class GenerateDeviceCodeJob$$InjectAdapter extends Binding<GenerateDeviceCodeJob> implements MembersInjector<GenerateDeviceCodeJob> {
  private Binding<EventBus> eventBus;
  private Binding<ServerAPI> serverAPI;
  private Binding<Job> supertype;

  public GenerateDeviceCodeJob$$InjectAdapter() {
    // Members-only, non-singleton binding: the null provide key means it cannot create the job,
    // only fill its fields.
    super(null, "members/com.bralevo.mopud.infrastructure.job.GenerateDeviceCodeJob", NOT_SINGLETON, GenerateDeviceCodeJob.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The lookup key must match the class's fully qualified name.
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", GenerateDeviceCodeJob.class, getClass().getClassLoader());
    serverAPI = (Binding<ServerAPI>) linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", GenerateDeviceCodeJob.class, getClass().getClassLoader());
    // Job's members are linked as a library binding that may lack injections, so an empty
    // superclass does not fail linking.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", GenerateDeviceCodeJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The job has no injected constructor, so every dependency is a members binding and
    // getBindings remains empty.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(serverAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(GenerateDeviceCodeJob object) {
    // Valid only after attach has set the bindings. Own fields are injected first, then the
    // superclass members.
    object.eventBus = eventBus.get();
    object.serverAPI = serverAPI.get();
    supertype.injectMembers(object);
  }

}
