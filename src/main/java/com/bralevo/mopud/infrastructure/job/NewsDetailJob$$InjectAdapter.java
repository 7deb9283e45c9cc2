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
 * {@link NewsDetailJob}.
 */
public final class NewsDetailJob$$InjectAdapter extends Binding<NewsDetailJob> implements MembersInjector<NewsDetailJob> {
	private Binding<EventBus> eventBus;
	private Binding<ServerAPI> serverAPI;
	private Binding<Job> supertype;

	public NewsDetailJob$$InjectAdapter() {
		// No provider key because NewsDetailJob has no no-argument constructor. This binding only
		// fills fields of instances built elsewhere, and it is not a singleton.
		super(null, "members/com.bralevo.mopud.infrastructure.job.NewsDetailJob", NOT_SINGLETON, NewsDetailJob.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", NewsDetailJob.class, getClass().getClassLoader());
		serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", NewsDetailJob.class, getClass().getClassLoader());
		// The keys are fully qualified names and must follow any rename or move of these classes.
		// Job is requested by its members key, with flags that accept it having no injected
		// fields.
		supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", NewsDetailJob.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally obtain dependency information, such as for cyclical
	 * graph detection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(eventBus);
		injectMembersBindings.add(serverAPI);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Injects any {@code @Inject} annotated fields in the given instance,
	 * satisfying its dependencies.
	 */
	@Override
	public void injectMembers(NewsDetailJob object) {
		object.eventBus = eventBus.get();
		object.serverAPI = serverAPI.get();
		// Subclass fields are set first, then those declared on Job.
		supertype.injectMembers(object);
	}

}
