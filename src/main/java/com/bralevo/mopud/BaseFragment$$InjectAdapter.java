/*
 * Supplies BaseFragment instances and fills their injected fields for the Dagger object graph.
 * attach looks up one binding per dependency by its type key, and getDependencies reports all
 * three as member-injection dependencies. get and injectMembers then copy each binding's value
 * into the fragment. attach must run first, since the binding fields stay null until it does.
 */
package com.bralevo.mopud;

import android.content.SharedPreferences;

import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment> implements Provider<BaseFragment>, MembersInjector<BaseFragment> {
  private Binding<EventBus> eventBus;
  private Binding<JobManager> jobManager;
  private Binding<SharedPreferences> sharedPreferences;

  public BaseFragment$$InjectAdapter() {
    // The first key is for providing the type and the second is for member injection only;
    // NOT_SINGLETON means get builds a new fragment on every call.
    super("com.bralevo.mopud.BaseFragment", "members/com.bralevo.mopud.BaseFragment", NOT_SINGLETON, BaseFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", BaseFragment.class, getClass().getClassLoader());
    jobManager = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager", BaseFragment.class, getClass().getClassLoader());
    sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", BaseFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into injectMembersBindings because they are filled into fields, not passed to a
    // constructor.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(jobManager);
    injectMembersBindings.add(sharedPreferences);
  }

  @Override
  public BaseFragment get() {
    BaseFragment result = new BaseFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BaseFragment object) {
    object.eventBus = eventBus.get();
    object.jobManager = jobManager.get();
    object.sharedPreferences = sharedPreferences.get();
  }
}
