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
 * Dagger binding that creates {@link NewsListJob} instances and fills their
 * {@code @Inject}-annotated fields.
 */
public final class NewsListJob$$InjectAdapter extends Binding<NewsListJob> implements Provider<NewsListJob>, MembersInjector<NewsListJob> {
	private Binding<EventBus> eventBus;
	private Binding<ServerAPI> serverAPI;
	private Binding<Job> supertype;

	public NewsListJob$$InjectAdapter() {
		// There is a provider key as well as a members key, because the no-argument constructor
		// lets get() build instances itself.
		super("com.bralevo.mopud.infrastructure.job.NewsListJob", "members/com.bralevo.mopud.infrastructure.job.NewsListJob", NOT_SINGLETON, NewsListJob.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", NewsListJob.class, getClass().getClassLoader());
		serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", NewsListJob.class, getClass().getClassLoader());
		// The key strings must match the fully qualified class names. The two extra flags let Job
		// have no injected members of its own.
		supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", NewsListJob.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally obtain dependency information, such as for cyclical
	 * graph detection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(eventBus);
		injectMembersBindings.add(serverAPI);
		// Nothing goes into getBindings because the constructor takes no arguments. Every
		// dependency is needed only for member injection.
		injectMembersBindings.add(supertype);
	}

	/**
	 * Returns a fully-injected instance of this {@code Binding}'s type
	 * by creating a new instance using the no-arguments constructor and
	 * then setting all {@code @Inject} annotated fields.
	 */
	@Override
	public NewsListJob get() {
		NewsListJob result = new NewsListJob();
		// Fields must be set before the job is handed out, since onRun dereferences both without a
		// null check.
		injectMembers(result);
		return result;
	}

	/**
	 * Injects any {@code @Inject} annotated fields in the given instance,
	 * satisfying its dependencies.
	 */
	@Override
	public void injectMembers(NewsListJob object) {
		object.eventBus = eventBus.get();
		object.serverAPI = serverAPI.get();
		supertype.injectMembers(object);
	}

}
