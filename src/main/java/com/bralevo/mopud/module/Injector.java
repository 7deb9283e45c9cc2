/*
 * Contract that lets the application expose its Dagger ObjectGraph and inject members into any
 * given object.
 */
package com.bralevo.mopud.module;

import dagger.ObjectGraph;

public interface Injector {

    ObjectGraph getObjectGraph();

    <T> void inject(T object);
}
