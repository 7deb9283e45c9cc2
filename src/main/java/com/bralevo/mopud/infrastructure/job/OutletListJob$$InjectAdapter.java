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
 * Dagger binding that creates {@link OutletListJob} instances and fills their
 * {@code @Inject}-annotated fields.
 */
public final class OutletListJob$$InjectAdapter extends Binding<OutletListJob> implements Provider<OutletListJob>, MembersInjector<OutletListJob> {
	private Binding<EventBus> eventBus;
	private Binding<ServerAPI> serverAPI;
	private Binding<Job> supertype;

	public OutletListJob$$InjectAdapter() {
		// The provider key exists because OutletListJob has a no-argument constructor for get() to
		// call. The binding is not a singleton, so every get() builds a new job.
		super("com.bralevo.mopud.infrastructure.job.OutletListJob", "members/com.bralevo.mopud.infrastructure.job.OutletListJob", NOT_SINGLETON, OutletListJob.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", OutletListJob.class, getClass().getClassLoader());
		serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", OutletListJob.class, getClass().getClassLoader());
		// Each key is a fully qualified class name that must track renames. Job is asked for by
		// its members key, and the flags allow it to declare no injected fields.
		supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", OutletListJob.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally obtain dependency information, such as for cyclical
	 * graph detection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(eventBus);
		injectMembersBindings.add(serverAPI);
		// getBindings stays empty because construction needs no dependencies. All three are used
		// only by injectMembers.
		injectMembersBindings.add(supertype);
	}

	/**
	 * Returns a fully-injected instance of this {@code Binding}'s type
	 * by creating a new instance using the no-arguments constructor and
	 * then setting all {@code @Inject} annotated fields.
	 */
	@Override
	public OutletListJob get() {
		OutletListJob result = new OutletListJob();
		// Injection happens before the job is returned, because onRun uses both fields without a
		// null check.
		injectMembers(result);
		return result;
	}

	/**
	 * Injects any {@code @Inject} annotated fields in the given instance,
	 * satisfying its dependencies.
	 */
	@Override
	public void injectMembers(OutletListJob object) {
		object.eventBus = eventBus.get();
		object.serverAPI = serverAPI.get();
		supertype.injectMembers(object);
	}

}
