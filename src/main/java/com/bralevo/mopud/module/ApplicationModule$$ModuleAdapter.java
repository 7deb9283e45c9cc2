/*
 * Registers the four @Provides methods of ApplicationModule with Dagger 1's object graph so that
 * Context, SharedPreferences, EventBus and JobManager can be injected. getBindings adds one
 * binding per type, keyed by its fully qualified name, and each binding's get() calls the matching
 * module method. Bindings that need a Context request it from the Linker in attach(), report it in
 * getDependencies() and pass context.get() into the module method, so attach must run before get.
 * All four are marked singleton and library, matching the module's @Singleton methods and library
 * = true.
 */
package com.bralevo.mopud.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.path.android.jobqueue.JobManager;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  /**
   * The single injection target is the members binding of MainApplication, matching injects =
   * MainApplication.class on the module.
   */
  private static final String[] INJECTS = { "members/com.bralevo.mopud.MainApplication" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ApplicationModule$$ModuleAdapter() {
    // Passes the module class, its injects list, no static injections, false for overrides, no
    // includes, true for complete and true for library.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ApplicationModule module) {
    // Each key is the bare type name, so injection points ask for these types with no qualifier
    // annotation.
    map.contributeProvidesBinding("android.content.Context", new ApplicationContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.SharedPreferences", new SharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("de.greenrobot.event.EventBus", new EventBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.path.android.jobqueue.JobManager", new JobManagerProvidesAdapter(module));
  }

  /**
   * Binds the singleton version dagger.Provides method#applicationContext().
   */
  public static final class ApplicationContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ApplicationContextProvidesAdapter(ApplicationModule module) {
      // The true argument marks the binding singleton, so the module method runs once and its
      // result is reused; the last two name the module class and method.
      super("android.content.Context", true, "com.bralevo.mopud.module.ApplicationModule", "applicationContext");
      this.module = module;
      // setLibrary(true) keeps Dagger from reporting this binding as unused, in line with library
      // = true on the module.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.applicationContext();
    }
  }

  /**
   * Binds the singleton version dagger.Provides method#sharedPreferences().
   */
  public static final class SharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    private final ApplicationModule module;
    private Binding<Context> context;

    public SharedPreferencesProvidesAdapter(ApplicationModule module) {
      super("android.content.SharedPreferences", true, "com.bralevo.mopud.module.ApplicationModule", "sharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Looks up the Context binding contributed in getBindings; the cast is unchecked because the
      // Linker returns a wildcard-typed binding.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the Context binding here lets Dagger's graph validation see that
      // SharedPreferences depends on it.
      getBindings.add(context);
    }

    @Override public SharedPreferences get() {
      // Relies on attach having filled context; before linking, context is still null.
      return module.sharedPreferences(context.get());
    }
  }

  /**
   * Binds the singleton version dagger.Provides method#eventBus().
   */
  public static final class EventBusProvidesAdapter extends ProvidesBinding<EventBus> implements Provider<EventBus> {
    private final ApplicationModule module;

    public EventBusProvidesAdapter(ApplicationModule module) {
      super("de.greenrobot.event.EventBus", true, "com.bralevo.mopud.module.ApplicationModule", "eventBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public EventBus get() {
      return module.eventBus();
    }
  }

  /**
   * Binds the singleton version dagger.Provides method#jobManager().
   */
  public static final class JobManagerProvidesAdapter extends ProvidesBinding<JobManager> implements Provider<JobManager> {
    private final ApplicationModule module;
    private Binding<Context> context;

    public JobManagerProvidesAdapter(ApplicationModule module) {
      super("com.path.android.jobqueue.JobManager", true, "com.bralevo.mopud.module.ApplicationModule", "jobManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Same lookup as for SharedPreferences: the Context binding is fetched from the Linker
      // before get can run.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public JobManager get() {
      // Passes the singleton Context to the module, which builds the JobManager; because the
      // binding is singleton, this runs once.
      return module.jobManager(context.get());
    }
  }
}
