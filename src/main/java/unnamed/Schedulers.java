/*
 * Two shared SchedulerHolder instances, created once at class load from the default and IO
 * factories.
 */
package unnamed;

public abstract class Schedulers {

    public static final SchedulerHolder defaultScheduler = new SchedulerHolder(DefaultSchedulerFactory.INSTANCE);
    public static final SchedulerHolder ioScheduler = new SchedulerHolder(IoSchedulerFactory.INSTANCE);
}
