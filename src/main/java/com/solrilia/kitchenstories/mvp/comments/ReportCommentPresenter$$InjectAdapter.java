/*
 * Dagger binding that builds a ReportCommentPresenter and fills its injected fields. attach
 * resolves the service, preferences and superclass bindings through the Linker, and
 * getDependencies reports them as members-injection dependencies. get constructs the presenter
 * with its no-argument constructor and then runs injectMembers. injectMembers sets the two own
 * fields and hands the object to the superclass binding. attach has to run before get or
 * injectMembers, because the three binding fields stay null until then.
 */
package com.solrilia.kitchenstories.mvp.comments;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates {@link com.solrilia.kitchenstories.mvp.comments.ReportCommentPresenter}
 * and injects its members.
 */
public final class ReportCommentPresenter$$InjectAdapter extends Binding<ReportCommentPresenter> {
  private Binding<UltronService> mUltronService;
  private Binding<KitchenPreferences> mPreferences;
  private Binding<BasePresenterImpl> supertype;

  public ReportCommentPresenter$$InjectAdapter() {
    // The arguments are the provider key, the "members/" key for field injection, false for not a
    // singleton, and the class that requires the binding.
    super("com.solrilia.kitchenstories.mvp.comments.ReportCommentPresenter", "members/com.solrilia.kitchenstories.mvp.comments.ReportCommentPresenter", false, ReportCommentPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mUltronService = (Binding<UltronService>)linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", ReportCommentPresenter.class, getClass().getClassLoader());
    mPreferences = (Binding<KitchenPreferences>)linker.requestBinding("com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences", ReportCommentPresenter.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the superclass, not for a way to
    // construct it.
    supertype = (Binding<BasePresenterImpl>)linker.requestBinding("members/com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl", ReportCommentPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUltronService);
    injectMembersBindings.add(mPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ReportCommentPresenter get() {
    ReportCommentPresenter result = new ReportCommentPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReportCommentPresenter object) {
    object.mUltronService = mUltronService.get();
    object.mPreferences = mPreferences.get();
    // The presenter's own fields are set first, then the superclass binding fills the fields
    // declared in BasePresenterImpl.
    supertype.injectMembers(object);
  }
}
