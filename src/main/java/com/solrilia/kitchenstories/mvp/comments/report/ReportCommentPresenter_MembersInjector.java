/*
 * Fills a ReportCommentPresenter's injected fields from three providers: the event bus through the
 * base presenter's injector, then the report service and preferences directly. Each injectMembers
 * call asks every provider again, so what a field receives depends on that provider's own scoping.
 */
package com.solrilia.kitchenstories.mvp.comments.report;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public final class ReportCommentPresenter_MembersInjector implements MembersInjector<ReportCommentPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UltronService> mUltronServiceProvider;

  private final Provider<KitchenPreferences> mPreferencesProvider;

  public ReportCommentPresenter_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<UltronService> mUltronServiceProvider,
      Provider<KitchenPreferences> mPreferencesProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is only
    // noticed when injection uses it.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUltronServiceProvider != null;
    this.mUltronServiceProvider = mUltronServiceProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<ReportCommentPresenter> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UltronService> mUltronServiceProvider,
      Provider<KitchenPreferences> mPreferencesProvider) {
    return new ReportCommentPresenter_MembersInjector(mEventBusProvider, mUltronServiceProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(ReportCommentPresenter instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter fields are set before this class's own fields.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mUltronService = mUltronServiceProvider.get();
    instance.mPreferences = mPreferencesProvider.get();
  }
}
