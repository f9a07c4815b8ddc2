/*
 * Builds CommentListPresenter instances for the Dagger object graph and fills their injected
 * fields. attach asks the linker for bindings of the three services and for the member bindings of
 * BasePresenterImpl, and getDependencies reports all four as member-injection dependencies. get
 * constructs a presenter and passes it to injectMembers, which sets each service field and then
 * lets the superclass binding inject its own members. attach must run before get or injectMembers,
 * because the binding fields stay null until then.
 */
package com.solrilia.kitchenstories.mvp.comments;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

@SuppressWarnings("ALL")
public final class CommentListPresenter$$InjectAdapter extends Binding<CommentListPresenter> {
  private Binding<UltronService> mUltronService;
  private Binding<CommentService> mCommentService;
  private Binding<UserService> mUserService;
  private Binding<BasePresenterImpl> supertype;

  public CommentListPresenter$$InjectAdapter() {
    // The binding is registered under both the plain key and the members/ key; the false flag
    // marks it as not a singleton, so each get() builds a new presenter.
    super("com.solrilia.kitchenstories.mvp.comments.CommentListPresenter", "members/com.solrilia.kitchenstories.mvp.comments.CommentListPresenter", false, CommentListPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mUltronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", CommentListPresenter.class, getClass().getClassLoader());
    mCommentService = (Binding<CommentService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.CommentService", CommentListPresenter.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", CommentListPresenter.class, getClass().getClassLoader());
    // The members/ key requests only field injection for the superclass, not a way to construct
    // BasePresenterImpl.
    supertype = (Binding<BasePresenterImpl>) linker.requestBinding("members/com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl", CommentListPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUltronService);
    injectMembersBindings.add(mCommentService);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CommentListPresenter get() {
    CommentListPresenter result = new CommentListPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommentListPresenter object) {
    object.mUltronService = mUltronService.get();
    object.mCommentService = mCommentService.get();
    object.mUserService = mUserService.get();
    // The subclass fields are set first, and then the superclass binding fills the fields declared
    // in BasePresenterImpl.
    supertype.injectMembers(object);
  }

}
