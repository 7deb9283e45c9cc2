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
 * {@link ProductSaleJob}.
 */
public final class ProductSaleJob$$InjectAdapter extends Binding<ProductSaleJob> implements MembersInjector<ProductSaleJob> {
	private Binding<EventBus> eventBus;
	private Binding<ServerAPI> serverAPI;
	private Binding<Job> supertype;

	public ProductSaleJob$$InjectAdapter() {
		// No provider key because the only constructor needs a ProductSaleParam. Only members are
		// injected, and the binding is not a singleton.
		super(null, "members/com.bralevo.mopud.infrastructure.job.ProductSaleJob", NOT_SINGLETON, ProductSaleJob.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", ProductSaleJob.class, getClass().getClassLoader());
		serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", ProductSaleJob.class, getClass().getClassLoader());
		// The string keys must equal the fully qualified class names. The extra flags accept Job
		// having no injected members.
		supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", ProductSaleJob.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally obtain dependency information, such as for cyclical
	 * graph detection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(eventBus);
		injectMembersBindings.add(serverAPI);
		// Only members bindings are listed, since this binding never constructs the job itself.
		injectMembersBindings.add(supertype);
	}

	/**
	 * Injects any {@code @Inject} annotated fields in the given instance,
	 * satisfying its dependencies.
	 */
	@Override
	public void injectMembers(ProductSaleJob object) {
		object.eventBus = eventBus.get();
		object.serverAPI = serverAPI.get();
		// The job's own fields are set first, then any declared on Job.
		supertype.injectMembers(object);
	}

}
