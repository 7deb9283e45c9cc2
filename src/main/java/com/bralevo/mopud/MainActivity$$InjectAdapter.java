/*
 * Supplies MainActivity instances to the Dagger object graph and fills their two injected fields.
 * The linker calls attach first to resolve the EventBus and JobManager bindings by key string, and
 * getDependencies reports both so they are linked before use. injectMembers copies each binding's
 * current value into the activity, and get builds a new activity and runs that same step.
 */
package com.bralevo.mopud;

import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects the field dependencies of {@code MainActivity}.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<EventBus> eventBus;
  private Binding<JobManager> jobManager;
  public MainActivity$$InjectAdapter() {
    // With NOT_SINGLETON, each get call constructs a separate MainActivity rather than reusing
    // one.
    super("com.bralevo.mopud.MainActivity", "members/com.bralevo.mopud.MainActivity", NOT_SINGLETON, MainActivity.class);
  }
  /**
   * Both fields stay null until the linker runs attach, so get and injectMembers only work after
   * linking.
   */
  @Override public void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", MainActivity.class, getClass().getClassLoader());
    jobManager = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager", MainActivity.class, getClass().getClassLoader());
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(jobManager);
  }
  @Override public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }
  /**
   * This is the path AndroidInjection reaches for an activity Android has already created.
   */
  @Override public void injectMembers(MainActivity object) {
    object.eventBus = eventBus.get();
    object.jobManager = jobManager.get();
  }
}
