/*
 * Routes dependency injection for activities, fragments, services and views to the Application,
 * which must implement Injector. Each method reaches the application, casts it to Injector and
 * hands it the object.
 */
package com.bralevo.mopud.module;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bralevo.mopud.MainApplication;

public class AndroidInjection {

    public static void inject(Activity activity) {
        Injector injector = (Injector) activity.getApplication();
        injector.inject(activity);
    }

    public static void inject(Fragment fragment) {
        // The fragment must already be attached, since getActivity() is used to reach the
        // application.
        Injector injector = (Injector) fragment.getActivity().getApplication();
        injector.inject(fragment);
    }

    public static void inject(Service service) {
        Injector injector = (Injector) service.getApplication();
        injector.inject(service);
    }

    public static void inject(View view) {
        Context context = view.getContext();

        // The view's context must be an Activity or the MainApplication itself; any other context
        // type, such as a ContextWrapper, matches neither branch and the view is left uninjected.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Injector injector = (Injector) activity.getApplication();
            injector.inject(view);
        } else if (context instanceof MainApplication) {
            Injector injector = (Injector) context;
            injector.inject(view);
        }
    }
}
