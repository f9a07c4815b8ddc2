/*
 * Builds LoginPresenter instances through Dagger's Factory interface. It is constructed, directly
 * or through create, with one Provider for each of the presenter's eight dependencies and keeps
 * them in final fields. get then pulls one value from every provider and hands them to
 * newInstance, which calls the presenter constructor. newInstance can also be called with
 * ready-made dependencies, which skips the providers.
 */
package com.solrilia.kitchenstories.feature.login.presentation;

import com.solrilia.kitchenstories.base.util.FormInputValidatorApi;
import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for {@link LoginPresenter}.
 *
 * <p>Provides an instance of the presenter by passing all its dependencies to the constructor.
 * Each dependency is resolved from its {@link Provider} when {@link #get()} is called.
 *
 * Dependencies:
 * <ul>
 *   <li>{@link UserRepositoryApi}</li>
 *   <li>{@link FeatureToggleRepositoryApi}</li>
 *   <li>{@link LocalizationHelperApi}</li>
 *   <li>{@link FormInputValidatorApi}</li>
 *   <li>{@link ResourceProviderApi}</li>
 *   <li>{@link NavigatorMethods}</li>
 *   <li>{@link BuildConfigurationApi}</li>
 *   <li>{@link TrackingApi}</li>
 * </ul>
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

  /**
   * Held unresolved so that nothing is fetched until get runs; each get call asks every provider
   * again, so whether a presenter shares a dependency with an earlier one is up to the provider.
   */
  private final Provider<UserRepositoryApi> userRepository;
  private final Provider<FeatureToggleRepositoryApi> featureToggleRepository;
  private final Provider<LocalizationHelperApi> localizationHelper;
  private final Provider<FormInputValidatorApi> formInputValidator;
  private final Provider<ResourceProviderApi> resourceProvider;
  private final Provider<NavigatorMethods> navigatorMethods;
  private final Provider<BuildConfigurationApi> buildConfiguration;
  private final Provider<TrackingApi> tracking;

  /**
   * Stores the providers as given, without null checks; a null provider fails only later, when get
   * dereferences it.
   */
  public LoginPresenter_Factory(
      Provider<UserRepositoryApi> userRepository,
      Provider<FeatureToggleRepositoryApi> featureToggleRepository,
      Provider<LocalizationHelperApi> localizationHelper,
      Provider<FormInputValidatorApi> formInputValidator,
      Provider<ResourceProviderApi> resourceProvider,
      Provider<NavigatorMethods> navigatorMethods,
      Provider<BuildConfigurationApi> buildConfiguration,
      Provider<TrackingApi> tracking) {
    this.userRepository = userRepository;
    this.featureToggleRepository = featureToggleRepository;
    this.localizationHelper = localizationHelper;
    this.formInputValidator = formInputValidator;
    this.resourceProvider = resourceProvider;
    this.navigatorMethods = navigatorMethods;
    this.buildConfiguration = buildConfiguration;
    this.tracking = tracking;
  }

  /**
   * Factory method to create the factory with the required providers.
   */
  public static LoginPresenter_Factory create(
      Provider<UserRepositoryApi> userRepository,
      Provider<FeatureToggleRepositoryApi> featureToggleRepository,
      Provider<LocalizationHelperApi> localizationHelper,
      Provider<FormInputValidatorApi> formInputValidator,
      Provider<ResourceProviderApi> resourceProvider,
      Provider<NavigatorMethods> navigatorMethods,
      Provider<BuildConfigurationApi> buildConfiguration,
      Provider<TrackingApi> tracking) {
    // Adds nothing to the constructor; each call returns a new factory, and none is cached.
    return new LoginPresenter_Factory(
        userRepository,
        featureToggleRepository,
        localizationHelper,
        formInputValidator,
        resourceProvider,
        navigatorMethods,
        buildConfiguration,
        tracking);
  }

  /**
   * Creates a new {@link LoginPresenter} from the given dependencies.
   */
  public static LoginPresenter newInstance(
      UserRepositoryApi userRepository,
      FeatureToggleRepositoryApi featureToggleRepository,
      LocalizationHelperApi localizationHelper,
      FormInputValidatorApi formInputValidator,
      ResourceProviderApi resourceProvider,
      NavigatorMethods navigatorMethods,
      BuildConfigurationApi buildConfiguration,
      TrackingApi tracking) {
    // Arguments are passed by position in the same order as the parameters, so a change to the
    // LoginPresenter constructor must be mirrored here, in get, in create and in this factory's
    // constructor.
    return new LoginPresenter(
        userRepository,
        featureToggleRepository,
        localizationHelper,
        formInputValidator,
        resourceProvider,
        navigatorMethods,
        buildConfiguration,
        tracking);
  }

  /**
   * Resolves the dependencies and provides an instance of {@link LoginPresenter}.
   *
   * @return the constructed LoginPresenter
   */
  @Override
  public LoginPresenter get() {
    // The eight get calls run left to right, user repository first and tracking last; an exception
    // from one provider stops the build before later providers are asked, and no presenter is
    // returned.
    return newInstance(
        userRepository.get(),
        featureToggleRepository.get(),
        localizationHelper.get(),
        formInputValidator.get(),
        resourceProvider.get(),
        navigatorMethods.get(),
        buildConfiguration.get(),
        tracking.get());
  }
}
