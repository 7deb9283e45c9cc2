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
 * {@link RedeemMultiVoucherJob}.
 */
public final class RedeemMultiVoucherJob$$InjectAdapter extends Binding<RedeemMultiVoucherJob> implements MembersInjector<RedeemMultiVoucherJob> {
	private Binding<EventBus> eventBus;
	private Binding<ServerAPI> serverAPI;
	private Binding<Job> supertype;

	public RedeemMultiVoucherJob$$InjectAdapter() {
		// No provider key because construction needs the id list, QR code and session key. This
		// binding only fills fields and is not a singleton.
		super(null, "members/com.bralevo.mopud.infrastructure.job.RedeemMultiVoucherJob", NOT_SINGLETON, RedeemMultiVoucherJob.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", RedeemMultiVoucherJob.class, getClass().getClassLoader());
		serverAPI = (Binding<ServerAPI>)linker.requestBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", RedeemMultiVoucherJob.class, getClass().getClassLoader());
		// Keys are fully qualified class names that must follow any rename. The flags allow Job to
		// have no injected fields.
		supertype = (Binding<Job>)linker.requestBinding("members/com.path.android.jobqueue.Job", RedeemMultiVoucherJob.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally obtain dependency information, such as for cyclical
	 * graph detection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(eventBus);
		injectMembersBindings.add(serverAPI);
		// Only members bindings are listed, since this binding never calls a constructor.
		injectMembersBindings.add(supertype);
	}

	/**
	 * Injects any {@code @Inject} annotated fields in the given instance,
	 * satisfying its dependencies.
	 */
	@Override
	public void injectMembers(RedeemMultiVoucherJob object) {
		object.eventBus = eventBus.get();
		object.serverAPI = serverAPI.get();
		// The job's own fields are set first, then any declared on Job.
		supertype.injectMembers(object);
	}

}
