/*
 * Two named int priority constants for jobs: LOW is 1 and IMPORTANT is 100.
 */
package com.bralevo.mopud.infrastructure.job.base;

public class JobPriority {
    public static final int LOW = 1;
    public static final int IMPORTANT = 100;
}
