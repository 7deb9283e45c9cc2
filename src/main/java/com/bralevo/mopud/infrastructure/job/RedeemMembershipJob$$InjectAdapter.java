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
 * {@link RedeemMembershipJob}.
 */
public final class RedeemMembershipJob$$InjectAdapter extends Binding<RedeemMembershipJob> implements MembersInjector<RedeemMembershipJob> {
	private Binding<EventBus> eventBus;
	private Binding<ServerAPI> serverAPI;
	private Binding<Job> supertype;

	public RedeemMembershipJob$$InjectAdapter() {
		// No provider key because the constructor needs three arguments. Only members are
		// injected, and the binding is not a singleton.
		super(null, "members/com.bralevo.mopud.infrastructure.job.RedeemMembershipJob", NOT_SINGLETON, RedeemMembershipJob.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", RedeemMembershipJob.class, getClass().getClassLoader());
		serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", RedeemMembershipJob.class, getClass().getClassLoader());
		// Keys must match the fully qualified class names exactly. The flags accept Job having no
		// injected members.
		supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", RedeemMembershipJob.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally obtain dependency information, such as for cyclical
	 * graph detection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(eventBus);
		injectMembersBindings.add(serverAPI);
		// getBindings stays empty since this binding never constructs the job itself.
		injectMembersBindings.add(supertype);
	}

	/**
	 * Injects any {@code @Inject} annotated fields in the given instance,
	 * satisfying its dependencies.
	 */
	@Override
	public void injectMembers(RedeemMembershipJob object) {
		object.eventBus = eventBus.get();
		object.serverAPI = serverAPI.get();
		// Subclass fields are set first, then those on Job.
		supertype.injectMembers(object);
	}

}
