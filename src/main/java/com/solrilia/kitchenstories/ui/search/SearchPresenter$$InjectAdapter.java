package com.solrilia.kitchenstories.ui.search;

import com.solrilia.kitchenstories.service.api.SearchService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * A {@code Binding<SearchPresenter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting The MembersInjector
 * </ul>
 * 
 * @generated
 */
@SuppressWarnings({ "unchecked", "unqualified-field-access" })
public final class SearchPresenter$$InjectAdapter extends Binding<SearchPresenter> {
  private Binding<SearchService> mSearchService;
  private Binding<EventBus> mEventBus;

  /**
   * Constructs a new {@code Binding<SearchPresenter>}.
   */
  public SearchPresenter$$InjectAdapter() {
    super(null, "members/com.solrilia.kitchenstories.ui.search.SearchPresenter", NOT_SINGLETON, SearchPresenter.class);
  }

  /**
   * Attach to resolve infrastructure dependencies.
   * 
   * @param linker the linker that supplies the bindings for requested keys.
   */
  @Override
  public void attach(Linker linker) {
    mSearchService = (Binding<SearchService>)linker.requestBinding("com.solrilia.kitchenstories.service.api.SearchService", SearchPresenter.class, getClass().getClassLoader());
    mEventBus = (Binding<EventBus>)linker.requestBinding("org.greenrobot.eventbus.EventBus", SearchPresenter.class, getClass().getClassLoader());
  }

  /**
   * Add the transitive set of dependencies.
   * 
   * @param getBindings the set of dependencies injected into the constructor.
   * @param injectMembersBindings the set of dependencies injected into members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSearchService);
    injectMembersBindings.add(mEventBus);
  }

  /**
   * Injects dependencies into the fields of {@code object}.
   * 
   * @param object the instance to inject members into.
   */
  @Override
  public void injectMembers(SearchPresenter object) {
    object.mSearchService = mSearchService.get();
    object.mEventBus = mEventBus.get();
  }
}
