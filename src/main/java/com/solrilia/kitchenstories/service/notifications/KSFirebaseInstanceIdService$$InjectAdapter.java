package com.solrilia.kitchenstories.service.notifications;

import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.google.firebase.iid.FirebaseInstanceIdService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger "inject" adapter for {@link KSFirebaseInstanceIdService}.
 *
 * Injecting this adapter will inject the required dependencies into
 * any instance of KSFirebaseInstanceIdService.
 *
 * @see KSFirebaseInstanceIdService
 */
public final class KSFirebaseInstanceIdService$$InjectAdapter extends Binding<KSFirebaseInstanceIdService> {
  private Binding<InstallationDataService> mInstallationDataService;
  private Binding<FirebaseInstanceIdService> supertype;

  /**
   * Constructs a new {@code KSFirebaseInstanceIdService$$InjectAdapter}.
   */
  public KSFirebaseInstanceIdService$$InjectAdapter() {
    // The first key provides instances, the second injects members. False marks the binding
    // non-singleton.
    super("com.solrilia.kitchenstories.service.notifications.KSFirebaseInstanceIdService", "members/com.solrilia.kitchenstories.service.notifications.KSFirebaseInstanceIdService", false, KSFirebaseInstanceIdService.class);
  }

  /**
   * Requests from the linker the binding for the injected field and
   * the members binding of the supertype.
   *
   * @param linker The linker giving us access to the singleton Binding
   *               map.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mInstallationDataService = (Binding<InstallationDataService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.InstallationDataService", KSFirebaseInstanceIdService.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so FirebaseInstanceIdService's own injectable
    // members get filled as well. The trailing flags are mustHaveInjections=false and
    // library=true, so having no @Inject members there is not an error.
    supertype = (Binding<FirebaseInstanceIdService>) linker.requestBinding("members/com.google.firebase.iid.FirebaseInstanceIdService", KSFirebaseInstanceIdService.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds each of the bindings we have added in our attach method
   * (which are our dependencies) to the Set of all Bindings we want
   * to add our dependencies to.
   *
   * @param getBindings A set of all non-library Bindings requested
   *                    for the graph being created.
   * @param injectMembersBindings A set of all library Bindings for injecting members
   *                              of library classes into the graph being created.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are reported only through injectMembersBindings; getBindings is left
    // unchanged.
    injectMembersBindings.add(mInstallationDataService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects the @Inject-annotated field into the given instance,
   * and then injects the members of the object's superclass.
   *
   * @param object The KSFirebaseInstanceIdService in which to inject
   *               the dependencies
   */
  @Override
  public void injectMembers(KSFirebaseInstanceIdService object) {
    // Subclass field first, then superclass members. attach must have run before this, or both
    // bindings are null.
    object.mInstallationDataService = mInstallationDataService.get();
    supertype.injectMembers(object);
  }

  /**
   * Returns a fully-injected instance of KSFirebaseInstanceIdService
   * for the bindings specified in our attach method.
   *
   * @return An instance of KSFirebaseInstanceIdService fully injected
   *         with the appropriate dependencies.
   */
  @Override
  public KSFirebaseInstanceIdService get() {
    // Uses the no-arg constructor. Because the binding is non-singleton, every call yields a new
    // instance.
    KSFirebaseInstanceIdService result = new KSFirebaseInstanceIdService();
    injectMembers(result);
    return result;
  }

}
