/*
 * Lets the dependency graph create and fill CommentImagesGalleryPresenter. attach requests the
 * UltronService binding and the BasePresenterImpl members binding. injectMembers sets the service
 * field first and then lets the base binding fill the inherited fields, and get builds a presenter
 * and runs that injection.
 */
package com.solrilia.kitchenstories.mvp.comments;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CommentImagesGalleryPresenter$$InjectAdapter extends Binding<CommentImagesGalleryPresenter> {

  private Binding<UltronService> mUltronService;
  private Binding<BasePresenterImpl> supertype;

  public CommentImagesGalleryPresenter$$InjectAdapter() {
    // Provide key, then members key. With the singleton flag false, each get returns a new
    // presenter.
    super("com.solrilia.kitchenstories.mvp.comments.CommentImagesGalleryPresenter", "members/com.solrilia.kitchenstories.mvp.comments.CommentImagesGalleryPresenter", false, CommentImagesGalleryPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mUltronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", CommentImagesGalleryPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenterImpl>) linker.requestBinding("members/com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl", CommentImagesGalleryPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both count as members-injection dependencies because they reach the presenter through
    // fields, not its constructor.
    injectMembersBindings.add(mUltronService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CommentImagesGalleryPresenter get() {
    CommentImagesGalleryPresenter result = new CommentImagesGalleryPresenter();
    // The constructor runs before injection, so mUltronService is still unset during construction.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommentImagesGalleryPresenter object) {
    object.mUltronService = mUltronService.get();
    // The inherited fields are filled after the subclass's own field.
    supertype.injectMembers(object);
  }

}
