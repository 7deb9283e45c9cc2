package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * Dagger binding that fills the {@code @Inject}-annotated fields of
 * {@link RecoverPasswordJob}.
 */
public final class RecoverPasswordJob$$InjectAdapter extends Binding<RecoverPasswordJob> implements MembersInjector<RecoverPasswordJob> {
	private Binding<EventBus> eventBus;
	private Binding<ServerAPI> serverAPI;
	private Binding<Job> supertype;

	public RecoverPasswordJob$$InjectAdapter() {
		// No provider key because construction needs a RecoverPasswordParam. This binding only
		// fills fields and is not a singleton.
		super(null, "members/com.bralevo.mopud.infrastructure.job.RecoverPasswordJob", NOT_SINGLETON, RecoverPasswordJob.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", RecoverPasswordJob.class, getClass().getClassLoader());
		serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", RecoverPasswordJob.class, getClass().getClassLoader());
		// Keys are fully qualified class names and must be kept in step with renames. The flags
		// let Job declare no injected fields.
		supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", RecoverPasswordJob.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally obtain dependency information, such as for cyclical
	 * graph detection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(eventBus);
		injectMembersBindings.add(serverAPI);
		// Every dependency is a members dependency, because nothing is needed to construct the job
		// here.
		injectMembersBindings.add(supertype);
	}

	/**
	 * Injects any {@code @Inject} annotated fields in the given instance,
	 * satisfying its dependencies.
	 */
	@Override
	public void injectMembers(RecoverPasswordJob object) {
		object.eventBus = eventBus.get();
		object.serverAPI = serverAPI.get();
		// Subclass fields are set first, then those declared on Job.
		supertype.injectMembers(object);
	}

}
