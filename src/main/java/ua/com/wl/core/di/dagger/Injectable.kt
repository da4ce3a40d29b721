package ua.com.wl.core.di.dagger

/**
 * Marks an activity or fragment whose @Inject fields are filled when it is created, by the
 * injector the Application binds to its class (see BaseActivity).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Injectable
