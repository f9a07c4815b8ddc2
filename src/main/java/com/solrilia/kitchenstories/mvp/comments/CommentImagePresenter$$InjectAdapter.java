/*
 * Lets the dependency graph create and fill CommentImagePresenter. attach looks up a binding for
 * UltronService and the members binding of BasePresenterImpl. Injection sets the service field and
 * then hands the object to the base class binding for its inherited fields.
 */
package com.solrilia.kitchenstories.mvp.comments;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CommentImagePresenter$$InjectAdapter extends Binding<CommentImagePresenter> {

  private Binding<UltronService> mUltronService;
  private Binding<BasePresenterImpl> supertype;

  public CommentImagePresenter$$InjectAdapter() {
    // The first key is for providing instances, the second for injecting members. The false flag
    // means a new presenter is made on each request rather than one shared instance.
    super("com.solrilia.kitchenstories.mvp.comments.CommentImagePresenter", "members/com.solrilia.kitchenstories.mvp.comments.CommentImagePresenter", false, CommentImagePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mUltronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", CommentImagePresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenterImpl>) linker.requestBinding("members/com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl", CommentImagePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies because the presenter receives them through fields,
    // not constructor arguments.
    injectMembersBindings.add(mUltronService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CommentImagePresenter get() {
    CommentImagePresenter result = new CommentImagePresenter();
    // The no-argument constructor runs first, so injected fields are still unset inside the
    // constructor.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommentImagePresenter object) {
    object.mUltronService = mUltronService.get();
    // The subclass field is set before the base class binding fills the inherited fields.
    supertype.injectMembers(object);
  }

}
