/*
 * Connects the app to a Parse backend. Each public method builds a query, an object delete, a file
 * upload or a cloud function call, runs it, and reports the outcome by posting a success or
 * failure event on the EventBus. Loaded Parse objects are mapped into unified recipe and cookbook
 * models and written into the shared RecipeCache before the matching event is posted, so
 * subscribers that read the cache see the new data. Saving with a new picture takes two steps: the
 * bitmap is uploaded as a ParseFile first, and the object is saved only from the upload callback,
 * so a failure in either step ends in the same error event. The follower lookups run synchronously
 * and return their result, which blocks the calling thread until the query finishes.
 */
package com.solrilia.kitchenstories.service.network;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.CachedRecipeCounterUpdatedEvent;
import com.solrilia.kitchenstories.event.CookbookDeletedEvent;
import com.solrilia.kitchenstories.event.CookbookLoadedEvent;
import com.solrilia.kitchenstories.event.CookbookRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.CookbookSavedEvent;
import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.event.FavoritesLoadedEvent;
import com.solrilia.kitchenstories.event.FinestStoriesLoadedEvent;
import com.solrilia.kitchenstories.event.FollowingUserRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.ImageSavedEvent;
import com.solrilia.kitchenstories.event.LocalFavoritesUploadedEvent;
import com.solrilia.kitchenstories.event.RecipeDeletedEvent;
import com.solrilia.kitchenstories.event.RecipeLoadedEvent;
import com.solrilia.kitchenstories.event.RecipeSavedEvent;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.event.UserDataLoadedEvent;
import com.solrilia.kitchenstories.event.UserFollowerLoadedEvent;
import com.solrilia.kitchenstories.event.UserRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.UsersCookbooksLoadedEvent;
import com.solrilia.kitchenstories.model.RecipeLikeAndCookbookCount;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSCookbookRecipe;
import com.solrilia.kitchenstories.model.parse.KSFollowUser;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSRecipeLike;
import com.solrilia.kitchenstories.model.parse.KSRecommendation;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ProgressCallback;
import com.parse.SaveCallback;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Stateless apart from the two injected collaborators, so every asynchronous callback reads and
 * writes the same bus and cache that the constructor received.
 */
public class ParseServiceImpl implements ParseService {
	/**
	 * Receives every result of this class, on both the success and the failure paths.
	 */
	private final EventBus mEventBus;
	/**
	 * Parse's built-in key for an object's id, used in the equality filters below.
	 */
	public static final String OBJECT_ID = "objectId";

	/**
	 * Shared cache that this class fills with mapped results and corrects after failed cloud
	 * calls.
	 */
	private final RecipeCache mCache;

	public ParseServiceImpl(EventBus bus, @NonNull RecipeCache recipeCache) {
		this.mEventBus = bus;
		this.mCache = recipeCache;
	}

	/**
	 * Deletes by id alone and treats an object that no longer exists as a successful delete.
	 */
	@Override
	public void deleteCookbook(final UnifiedCookbook cookbook) {
		// createWithoutData builds a pointer that holds only the id, so the delete needs no fetch
		// first.
		KSCookbook newInstance = ParseObject.createWithoutData(KSCookbook.class, cookbook.getObjectId());
		newInstance.deleteInBackground(new DeleteCallback() {
			@Override
			public void done(ParseException e) {
				// OBJECT_NOT_FOUND counts as success, because the cookbook is already gone on the
				// server. The cache entry is removed and the deleted event is posted just as for a
				// real delete.
				if (e != null && e.getCode() != ParseException.OBJECT_NOT_FOUND) {
					Timber.e(e, "error deleting cookbook");
					mEventBus.post(new CookbookDeletedEvent.FailedCookbookDeleteEvent(R.string.error_retry_later));
				} else {
					mCache.removeCookbook(cookbook);
					mEventBus.post(new CookbookDeletedEvent(cookbook.getObjectId()));
				}
			}
		});
	}

	/**
	 * Loads every cookbook owned by the user, caches them under that user and posts them.
	 */
	@Override
	public void getCookbooksOfUser(@NonNull final KSUser user) {
		ParseQuery<KSCookbook> q = ParseQuery.getQuery(KSCookbook.class);
		q.whereEqualTo("owner", user);
		// The two include calls fetch the owner and picture-recipe pointers in the same round trip
		// instead of leaving them as bare pointers.
		q.include("owner");
		q.include("pictureRecipes");
		// Only these six keys are fetched, so other fields of the returned cookbooks stay
		// unloaded.
		q.selectKeys(Arrays.asList(
				"title",
				"picture",
				"pictureRecipes",
				"coverImageCraftUID",
				"owner",
				"recipeCount"
		));
		q.findInBackground(new FindCallback<KSCookbook>() {
			@Override
			public void done(List<KSCookbook> ksCookbooks, ParseException e) {
				if (e == null) {
					List<UnifiedCookbook> mappedCookbooks = mapCookbooks(ksCookbooks);

					// The cache is written before the event is posted, so a subscriber that reads
					// the cache when the event arrives finds the new list.
					mCache.putCookbooksOfUser(user, mappedCookbooks);

					mEventBus.post(new UsersCookbooksLoadedEvent(user, mappedCookbooks));
				} else {
					Timber.e(e, "error loading cookbooks");
					mEventBus.post(new UsersCookbooksLoadedEvent.FailedUserCookbooksLoadedEvent(user));
				}
			}
		});
	}

	@Override
	public void getCookbook(String cookbookId) {
		// The equality filter on the id is set, but getInBackground fetches by the same id as
		// well.
		ParseQuery<KSCookbook> q = ParseQuery.getQuery("Cookbook");
		q.whereEqualTo(OBJECT_ID, cookbookId);

		q.getInBackground(cookbookId, new GetCallback<KSCookbook>() {
			@Override
			public void done(KSCookbook cookbook, ParseException e) {
				if (e == null) {
					UnifiedCookbook mappedCookbook = UnifiedCookbook.map(cookbook);
					mCache.putCookbook(mappedCookbook);

					mEventBus.post(new CookbookLoadedEvent(mappedCookbook));
				} else {
					Timber.e(e, "Error fetching cookbook");
					mEventBus.post(new CookbookLoadedEvent.FailedCookbookLoadedEvent());
				}
			}
		});
	}

	/**
	 * Fetches one recipe with its owner and cookbook pointers resolved, then caches and posts it.
	 */
	@Override
	public void getRecipe(String recipeId) {
		ParseQuery<KSRecipe> q = ParseQuery.getQuery("Recipe");
		q.whereEqualTo(OBJECT_ID, recipeId);
		q.include("owner");
		q.include("cookbook");

		q.getInBackground(recipeId, new GetCallback<KSRecipe>() {
			@Override
			public void done(KSRecipe recipe, ParseException e) {
				if (e == null) {
					UnifiedRecipe unifiedRecipe = UnifiedRecipe.map(recipe);
					mCache.putRecipe(unifiedRecipe);

					mEventBus.post(new RecipeLoadedEvent(unifiedRecipe));
				} else {
					Timber.e(e, "Error fetching Recipe");
					mEventBus.post(new RecipeLoadedEvent.FailedRecipeLoadedEvent());
				}
			}
		});
	}

	/**
	 * Runs two queries in a chain: first the cookbook, then the join rows that link it to recipes.
	 * Either failure posts the same failed event carrying cookbookId.
	 */
	@Override
	public void getRecipes(final String cookbookId) {
		ParseQuery<KSCookbook> cookbookParseQuery = ParseQuery.getQuery(KSCookbook.class);
		cookbookParseQuery.whereEqualTo(OBJECT_ID, cookbookId);
		cookbookParseQuery.include("owner");
		cookbookParseQuery.include("pictureRecipes");
		cookbookParseQuery.getInBackground(cookbookId, new GetCallback<KSCookbook>() {
			@Override
			public void done(final KSCookbook ksCookbook, ParseException e) {
				if (e == null) {
					ParseQuery<KSCookbookRecipe> q = ParseQuery.getQuery(KSCookbookRecipe.class);
					// The cookbook fetched in the first step serves as the pointer that selects
					// its join rows.
					q.whereEqualTo("cookbook", ksCookbook);
					// The dot paths resolve the recipe and the recipe's own owner and cookbook, so
					// UnifiedRecipe.map works on fully loaded objects.
					q.include("recipe");
					q.include("recipe.owner");
					q.include("recipe.cookbook");
					q.findInBackground(new FindCallback<KSCookbookRecipe>() {
						@Override
						public void done(List<KSCookbookRecipe> list, ParseException e) {
							if (e == null) {
								List<UnifiedRecipe> unifiedRecipes = new ArrayList<>();
								if (list != null) {
									for (KSCookbookRecipe ksCookbookRecipe : list) {
										if (ksCookbookRecipe != null) {
											// A join row whose recipe pointer is null no longer
											// links to a recipe. For the cookbook's owner it
											// becomes a placeholder keyed by the join row's id,
											// while for anyone else it is dropped.
											// acknowledgeDeletedCookbookRecipe deletes a
											// KSCookbookRecipe by such an id.
											if (ksCookbookRecipe.getRecipe() != null) {
												UnifiedRecipe mappedRecipe = UnifiedRecipe.map(ksCookbookRecipe.getRecipe());
												if (mappedRecipe != null) {
													unifiedRecipes.add(mappedRecipe);
												}
											} else if (ksCookbook.getOwner().isCurrent()) {
												unifiedRecipes.add(UnifiedRecipe.createDeletedRecipe(ksCookbookRecipe.getObjectId()));
											}
										}
									}
								}

								// The cookbook is cached as well as its recipe list, because the
								// first query returned it with owner and picture recipes already
								// resolved.
								UnifiedCookbook mappedCookbook = UnifiedCookbook.map(ksCookbook);

								mCache.putCookbook(mappedCookbook);

								mCache.putCookbookRecipes(cookbookId, unifiedRecipes);

								mEventBus.post(new CookbookRecipesLoadedEvent(unifiedRecipes, mappedCookbook));
							} else {
								Timber.e(e, "error loading recipes for cookbook");
								// Failure of the second query posts the same event type as failure
								// of the first, so a subscriber cannot tell which step failed.
								mEventBus.post(new CookbookRecipesLoadedEvent.FailedSocialRecipesLoadedEvent(cookbookId));
							}
						}
					});
				} else {
					Timber.e(e, "Error loading cookbook");
					mEventBus.post(new CookbookRecipesLoadedEvent.FailedSocialRecipesLoadedEvent(cookbookId));
				}
			}
		});
	}

	/**
	 * Changes the given query in place: it resolves owner and cookbook and limits the fetched
	 * fields to what a recipe list shows.
	 */
	private void createMinimalRecipeListQuery(ParseQuery<KSRecipe> q) {
		q.include("owner");
		q.include("cookbook");
		q.selectKeys(Arrays.asList(
				"title",
				"picture",
				"defaultImage",
				"owner",
				"cookbook",
				"likeCount",
				"inCookbookCount"
		));
	}

	/**
	 * Takes the first recommendation whose language field contains the given string and posts its
	 * recipes, or an empty list when the result is null.
	 */
	@Override
	public void getFinestRecipes(final String language) {
		ParseQuery<KSRecommendation> q = ParseQuery.getQuery(KSRecommendation.class);
		// whereContains matches a substring, not the whole value.
		q.whereContains("language", language);
		q.include("recipes");
		q.include("recipes.owner");
		q.include("recipes.cookbook");
		q.getFirstInBackground(new GetCallback<KSRecommendation>() {
			@Override
			public void done(KSRecommendation ksRecommendation, ParseException e) {
				if (e == null) {
					List<UnifiedRecipe> unifiedRecipes = new ArrayList<>();
					if (ksRecommendation != null) {
						// Drafts are excluded here, so recommended recipes that have no cookbook
						// id are skipped.
						mapRecipes(ksRecommendation.getRecipes(), unifiedRecipes, false);
					}

					mCache.putFinestRecipes(language, unifiedRecipes);

					mEventBus.post(new FinestStoriesLoadedEvent(unifiedRecipes));
				} else {
					Timber.e(e, "error loading finest recipes");
					mEventBus.post(new FinestStoriesLoadedEvent.FailedFinestStoriesLoadedEvent());
				}
			}
		});
	}

	/**
	 * Loads every recipe owned by the user. Drafts are kept only when that user is the current
	 * user.
	 */
	@Override
	public void getUserGeneratedRecipes(final KSUser user) {
		ParseQuery<KSRecipe> q = ParseQuery.getQuery(KSRecipe.class);
		q.whereEqualTo("owner", user);
		// The shared minimal setup runs first, and then selectKeys is called again with the two
		// extra keys.
		createMinimalRecipeListQuery(q);
		q.selectKeys(Arrays.asList(
				"ingredients",
				"steps"
		));
		q.findInBackground(new FindCallback<KSRecipe>() {
			@Override
			public void done(List<KSRecipe> loadedObjects, ParseException e) {
				if (e == null) {
					List<UnifiedRecipe> unifiedRecipes = new ArrayList<>();
					if (loadedObjects != null) {
						// For example, viewing another user's profile passes false, so that user's
						// recipes without a cookbook id do not appear.
						mapRecipes(loadedObjects, unifiedRecipes, user.isCurrent());
					}

					mCache.putUserGeneratedRecipes(user, unifiedRecipes);

					mEventBus.post(new UserRecipesLoadedEvent(unifiedRecipes, user));
				} else {
					Timber.e(e, "error loading users recipes");
					mEventBus.post(new UserRecipesLoadedEvent.FailedUserRecipesLoadedEvent(user));
				}
			}
		});
	}

	/**
	 * Loads one page of recipes, newest first, from every user that the given user follows.
	 */
	@Override
	public void getFollowingUserRecipes(final KSUser user, final int numberOfElements, final int pageNumber) {
		ParseQuery<KSFollowUser> followingQuery = ParseQuery.getQuery(KSFollowUser.class);
		followingQuery.whereEqualTo("follower", user);

		ParseQuery<KSRecipe> q = ParseQuery.getQuery(KSRecipe.class);
		// A subquery: a recipe matches when its owner equals the user field of any follow row in
		// which the given user is the follower.
		q.whereMatchesKeyInQuery("owner", "user", followingQuery);

		createMinimalRecipeListQuery(q);
		q.orderByDescending("createdAt");
		q.setLimit(numberOfElements);
		// Page 0 skips nothing. Page 2 with 20 per page skips 40 and returns items 41 to 60.
		if (pageNumber > 0) {
			q.setSkip(pageNumber * numberOfElements);
		}

		q.findInBackground(new FindCallback<KSRecipe>() {
			@Override
			public void done(List<KSRecipe> loadedObjects, ParseException e) {
				if (e == null) {
					List<UnifiedRecipe> unifiedRecipes = new ArrayList<>();
					if (loadedObjects != null) {
						mapRecipes(loadedObjects, unifiedRecipes, false);
					}

					// A short page means there are no more pages. A limit of 20 that returns 13
					// gives true, while exactly 20 gives false even when nothing remains, so one
					// more request may come back empty.
					boolean isLoadedCompletely = loadedObjects.size() < numberOfElements;
					mCache.putFollowingUserRecipes(unifiedRecipes, isLoadedCompletely, pageNumber);

					// pageNumber > 0 tells subscribers that this page is appended to earlier ones
					// rather than replacing them.
					mEventBus.post(new FollowingUserRecipesLoadedEvent(unifiedRecipes, user, isLoadedCompletely, pageNumber > 0));
				} else {
					Timber.e(e, "error loading users recipes");
					mEventBus.post(new FollowingUserRecipesLoadedEvent.FailedFollowingUserRecipesLoadedEvent(user));
				}
			}
		});
	}

	/**
	 * Passing a null exception sends the cookbook straight to the save step.
	 */
	@Override
	public void saveCookbook(final KSCookbook cookbook) {
		saveCookbook(null, cookbook);
	}

	/**
	 * Uploads the bitmap only when one is given and selectedImageType is exactly -1. In every
	 * other case the bitmap is ignored and the cookbook is saved as it is.
	 */
	@Override
	public void saveCookbookWithPicture(final KSCookbook cookbook, int selectedImageType, @Nullable Bitmap newCookbookPicture) {
		if (newCookbookPicture == null || selectedImageType != -1) {
			saveCookbook(cookbook);
		} else {
			uploadAndAddImage(cookbook, newCookbookPicture, new SaveCallback() {
				@Override
				public void done(ParseException pictureSaveException) {
					// Runs on upload success and on upload failure. A non-null exception makes
					// saveCookbook skip the save and report the error.
					saveCookbook(pictureSaveException, cookbook);
				}
			}, new ProgressCallback() {
				@Override
				public void done(Integer progress) {
					// Upload progress is forwarded as status events while the file saves.
					mEventBus.post(StatusUpdateEvent.progress(progress));
				}
			});
		}
	}

	/**
	 * Encodes the bitmap as PNG, which is lossless, so the quality argument of 1 has no effect on
	 * the output. The file is then uploaded.
	 */
	private void uploadAndAddImage(final KSCookbook cookbook, Bitmap newImage, final SaveCallback saveCallback, ProgressCallback progressCallback) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		newImage.compress(Bitmap.CompressFormat.PNG, 1, stream);
		byte[] image = stream.toByteArray();

		final ParseFile file = new ParseFile("file", image);
		SaveCallback sc = new SaveCallback() {
			@Override
			public void done(ParseException e) {
				if (e == null) {
					// The picture is attached only after a successful upload. The caller's
					// callback runs in both cases and receives the exception, so the caller
					// decides what happens next.
					cookbook.setPicture(file);
				}
				saveCallback.done(e);
			}
		};
		file.saveInBackground(sc, progressCallback);
	}

	/**
	 * Second step of every cookbook save. A pending upload error skips the save and goes straight
	 * to the failure event.
	 */
	private void saveCookbook(ParseException pictureSaveException, final KSCookbook ksCookbook) {
		if (pictureSaveException == null) {
			ksCookbook.saveInBackground(new SaveCallback() {
				@Override
				public void done(ParseException e) {
					if (e == null) {
						UnifiedCookbook unifiedCookbook = UnifiedCookbook.map(ksCookbook);
						// updateCookbook is called here, where the load paths call putCookbook, so
						// the cached copy reflects the just-saved fields.
						mCache.updateCookbook(unifiedCookbook);

						// the event carries the cookbook of the next version's API: its id and title
						com.solrilia.kitchenstories.model.ultron.user.Cookbook savedCookbook = new com.solrilia.kitchenstories.model.ultron.user.Cookbook();
						savedCookbook.id = unifiedCookbook.getObjectId();
						savedCookbook.title = unifiedCookbook.getTitle();
						mEventBus.post(new CookbookSavedEvent(savedCookbook));
					} else {
						errorSavingCookbook(e);
					}
				}
			});
		} else {
			// The upload error is passed on unchanged, so the failure event carries its message.
			errorSavingCookbook(pictureSaveException);
		}
	}

	/**
	 * Logs the error and posts the failure event. The message is null when no exception is passed.
	 */
	private void errorSavingCookbook(ParseException e) {
		Timber.e(e, "Error saving cookbook");
		mEventBus.post(new CookbookSavedEvent.FailedCookbookSaveEvent(R.string.error_retry_later, e == null ? null : e.getMessage()));
	}

	/**
	 * Returns a new list, empty for null or empty input. Null entries and entries that are not
	 * KSCookbook are skipped.
	 */
	public List<UnifiedCookbook> mapCookbooks(@Nullable List<KSCookbook> ksCookbooks) {
		List<UnifiedCookbook> unifiedCookbooks = new ArrayList<>();
		if (ksCookbooks != null && ksCookbooks.size() > 0) {
			for (Object ksCookbook : ksCookbooks) {
				if (ksCookbook != null && ksCookbook instanceof KSCookbook) {
					unifiedCookbooks.add(UnifiedCookbook.map((KSCookbook) ksCookbook));
				}
			}
		}

		return unifiedCookbooks;
	}

	/**
	 * Appends to the caller's list instead of returning one. Null and non-KSRecipe entries are
	 * skipped, and so are recipes that map to null. A recipe with an empty cookbook id is kept
	 * only when isAddDrafts is true.
	 */
	public void mapRecipes(@Nullable List<KSRecipe> ksRecipes, List<UnifiedRecipe> unifiedRecipes, boolean isAddDrafts) {
		if (ksRecipes != null && ksRecipes.size() > 0) {
			for (Object ksRecipe : ksRecipes) {
				if (ksRecipe != null && ksRecipe instanceof KSRecipe) {
					UnifiedRecipe recipe = UnifiedRecipe.map((KSRecipe) ksRecipe);
					if (recipe != null && (isAddDrafts || !FieldHelper.isEmpty(recipe.getCookbookId()))) {
						// When the cache holds counts for the recipe's craft uid, for example
						// counts loaded by loadExpandedCraftData, they replace the like and
						// cookbook counts mapped from the Parse object.
						if (((KSRecipe) ksRecipe).hasCraftUid()) {
							RecipeLikeAndCookbookCount likeAndCookbookCount = mCache.getLikeAndCookbookCount(((KSRecipe) ksRecipe).getCraftUid());
							if (likeAndCookbookCount != null) {
								recipe.setCookbookCount(likeAndCookbookCount.getCookbookCount());
								recipe.setLikeCount(likeAndCookbookCount.getLikeCount());
							}
						}
						unifiedRecipes.add(recipe);
					}
				}
			}
		}
	}

	/**
	 * A plain save: no upload error, no cover-image change and a non-sticky event.
	 */
	@Override
	public void saveRecipe(KSRecipe recipe) {
		saveRecipe(null, recipe, false, false);
	}

	/**
	 * The branches are checked in order. A null recipe fails at once. A positive type chooses a
	 * built-in default image and ignores the bitmap. A missing bitmap, or any type other than -1
	 * such as 0, saves unchanged. Only -1 with a bitmap uploads.
	 */
	@Override
	public void saveRecipeWithPicture(final KSRecipe recipe, int selectedImageType, Bitmap newRecipePicture, final boolean needsStickyEvent) {
		if (recipe == null) {
			Timber.e("Error saving recipe, because it is null");
			mEventBus.post(new RecipeSavedEvent.FailedRecipeSaveEvent());
		} else if (selectedImageType > 0) {
			recipe.setDefaultImage(selectedImageType);
			saveRecipe(null, recipe, false, needsStickyEvent);
		} else if (newRecipePicture == null || selectedImageType != -1) {
			saveRecipe(null, recipe, false, needsStickyEvent);
		} else {
			uploadAndAddImage(recipe, newRecipePicture, new SaveCallback() {
				@Override
				public void done(ParseException pictureSaveException) {
					// This runs whether or not the upload succeeded. After a failure the recipe's
					// picture fields are unchanged, so the cache keeps its old values. A recipe
					// without an object id has not been saved yet, so there is nothing cached to
					// update.
					if (!FieldHelper.isEmpty(recipe.getObjectId())) {
						UnifiedRecipe imageRecipe = mCache.getRecipe(recipe.getObjectId());
						if (imageRecipe != null) {
							imageRecipe.setDefaultImage(recipe.getDefaultImage());
							imageRecipe.setRecipeImage(recipe.getPictureUrl());

							mCache.updateRecipe(imageRecipe);
						}
					}
					// true marks the saved event as carrying an updated cover image.
					saveRecipe(pictureSaveException, recipe, true, needsStickyEvent);
				}
			}, new ProgressCallback() {
				@Override
				public void done(Integer progress) {
					mEventBus.post(StatusUpdateEvent.progress(progress));
				}
			});
		}
	}

	/**
	 * Same upload as the cookbook version, except that on success the default-image choice is also
	 * reset to 0 alongside the new picture.
	 */
	private void uploadAndAddImage(final KSRecipe recipe, Bitmap newImage, final SaveCallback saveCallback, ProgressCallback progressCallback) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		newImage.compress(Bitmap.CompressFormat.PNG, 1, stream);
		byte[] image = stream.toByteArray();

		final ParseFile file = new ParseFile("file", image);
		SaveCallback sc = new SaveCallback() {
			@Override
			public void done(ParseException e) {
				if (e == null) {
					recipe.setPicture(file);
					recipe.setDefaultImage(0);
				}
				saveCallback.done(e);
			}
		};
		file.saveInBackground(sc, progressCallback);
	}

	/**
	 * Uploads a single image and reports its URL, without saving any recipe object. Both outcomes
	 * are posted as sticky events, so a subscriber that registers after the upload finishes still
	 * receives the result.
	 */
	@Override
	public void uploadImage(final String recipeId, Bitmap newImage) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		newImage.compress(Bitmap.CompressFormat.PNG, 1, stream);
		byte[] image = stream.toByteArray();

		final ParseFile file = new ParseFile("file", image);
		SaveCallback sc = new SaveCallback() {
			@Override
			public void done(ParseException e) {
				if (e == null) {
					mEventBus.postSticky(new ImageSavedEvent(file.getUrl()));

					// When the recipe is cached, the file is added to it so the cached copy knows
					// about the upload.
					UnifiedRecipe cachedRecipe = mCache.getRecipe(recipeId);
					if (cachedRecipe != null) {
						cachedRecipe.addParseFile(file);
					}
				} else {
					Timber.e(e, "Error saving recipe step image");
					mEventBus.postSticky(new ImageSavedEvent.FailedSavedImageEvent());
				}
			}
		};
		file.saveInBackground(sc, new ProgressCallback() {
			@Override
			public void done(Integer progress) {
				mEventBus.post(StatusUpdateEvent.progress(progress));
			}
		});
	}

	/**
	 * The cloud function name depends on whether the recipe is social. The recipe's uid is sent in
	 * either case.
	 */
	@Override
	public void saveRecipeToCookbook(final UnifiedRecipe recipe, final String cookbookId, final String currentUserId) {
		Map<String, String> properties = new HashMap<>();
		properties.put("cookbookId", cookbookId);
		properties.put("recipeId", recipe.getUid());
		ParseCloud.callFunctionInBackground(recipe.isSocialRecipe() ? "saveToCookbook" : "saveCraftRecipeToCookbook", properties, new FunctionCallback<HashMap<String, Integer>>() {
			@Override
			public void done(HashMap<String, Integer> object, ParseException e) {
				if (e == null) {
					// On success the counts that the server returns are copied into the cache.
					updateCounterInCache(object, cookbookId, recipe.getUid());
				} else {
					Timber.e(e, "error saving recipe to cookbook");
					mEventBus.post(new ErrorEvent(R.string.error_message_save_to_cookbook));

					// On failure the cache is moved back by removing the recipe from this
					// cookbook, undoing there what the call was meant to do.
					mCache.removeRecipeFromCookbook(recipe, cookbookId, currentUserId);
				}
			}
		});
	}

	/**
	 * Mirror of saveRecipeToCookbook. On failure the recipe is added back to the cookbook in the
	 * cache.
	 */
	@Override
	public void removeFromCookbook(final UnifiedRecipe recipe, final String cookbookId, final String currentUserId) {
		Map<String, String> properties = new HashMap<>();
		properties.put("cookbookId", cookbookId);
		properties.put("recipeId", recipe.getUid());
		ParseCloud.callFunctionInBackground(recipe.isSocialRecipe() ? "removeFromCookbook" : "removeCraftRecipeFromCookbook", properties, new FunctionCallback<HashMap<String, Integer>>() {
			@Override
			public void done(HashMap<String, Integer> object, ParseException e) {
				if (e == null) {
					updateCounterInCache(object, cookbookId, recipe.getUid());
				} else {
					Timber.e(e, "error removing recipe from cookbook");
					mEventBus.post(new ErrorEvent(R.string.error_message_remove_from_cookbook));

					mCache.addRecipeToCookbook(recipe, cookbookId, currentUserId);
				}
			}
		});
	}

	/**
	 * Nothing changes on success: unlike add and remove, no counts are read from the response.
	 */
	@Override
	public void moveToCookbook(final UnifiedRecipe recipe, final String fromCookbookId, final String toCookbookId, final String currentUserId) {
		Map<String, String> properties = new HashMap<>();
		properties.put("fromCookbookId", fromCookbookId);
		properties.put("toCookbookId", toCookbookId);
		properties.put("recipeId", recipe.getUid());
		ParseCloud.callFunctionInBackground(recipe.isSocialRecipe() ? "moveToCookbook" : "moveCraftRecipeToCookbook", properties, new FunctionCallback<HashMap<String, Integer>>() {
			@Override
			public void done(HashMap<String, Integer> object, ParseException e) {
				if (e != null) {
					Timber.e(e, "error moving recipe between cookbooks");
					mEventBus.post(new ErrorEvent(R.string.error_message_move_to_cookbook));

					// From and to are swapped here, so on failure the cached recipe moves back to
					// the cookbook it came from.
					mCache.moveRecipeToCookbook(recipe, toCookbookId, fromCookbookId, "", currentUserId);
				}
			}
		});
	}

	/**
	 * Each key in the response is optional. For example, {"inCookbookCount": 3} updates only the
	 * recipe's cookbook count, and a null response changes nothing.
	 */
	private void updateCounterInCache(HashMap<String, Integer> object, String cookbookId, String recipeId) {
		if (object != null) {
			if (object.containsKey("inCookbookCount")) {
				mCache.setCookbookCountOfRecipe(recipeId, object.get("inCookbookCount"));
			}
			if (object.containsKey("recipeCount")) {
				mCache.setRecipesInCookbookCount(cookbookId, object.get("recipeCount"));
			}
		}
	}

	/**
	 * Second step of every recipe save. After a successful save, the cached instance is preferred
	 * for the event, so subscribers get the object other screens already hold. Only when nothing
	 * is cached is the recipe mapped and stored.
	 */
	private void saveRecipe(ParseException pictureSaveException, final KSRecipe recipe, final boolean updatedCoverImage, final boolean needsStickyEvent) {
		if (pictureSaveException == null) {
			recipe.saveInBackground(new SaveCallback() {
				@Override
				public void done(ParseException e) {
					if (e == null) {
						UnifiedRecipe toReturn = mCache.getRecipe(recipe.getObjectId());

						RecipeSavedEvent recipeSavedEvent;
						if (toReturn != null) {
							recipeSavedEvent = new RecipeSavedEvent(toReturn, updatedCoverImage);
						} else {
							UnifiedRecipe unifiedRecipe = UnifiedRecipe.map(recipe);

							mCache.updateRecipe(unifiedRecipe);

							recipeSavedEvent = new RecipeSavedEvent(unifiedRecipe, updatedCoverImage);
						}

						// A sticky event stays on the bus, so a subscriber that registers later
						// still receives the save result.
						if (needsStickyEvent) {
							mEventBus.postSticky(recipeSavedEvent);
						} else {
							mEventBus.post(recipeSavedEvent);
						}

					} else {
						errorSavingRecipe(e);
					}
				}
			});
		} else {
			errorSavingRecipe(pictureSaveException);
		}
	}

	/**
	 * Unlike the cookbook version, the failure event carries no message.
	 */
	private void errorSavingRecipe(ParseException e) {
		Timber.e(e, "Error saving recipe");
		mEventBus.post(new RecipeSavedEvent.FailedRecipeSaveEvent());
	}

	/**
	 * Exactly one match is a success. More than one is logged, but the first match is still posted
	 * as a success. No match ends on the failure branch with a null exception.
	 */
	@Override
	public void getUserData(final String userId) {
		ParseQuery<KSUser> q = ParseQuery.getQuery(KSUser.class);
		q.whereEqualTo(OBJECT_ID, userId);
		q.findInBackground(new FindCallback<KSUser>() {
			@Override
			public void done(List<KSUser> loadedObjects, ParseException e) {
				if (e == null && loadedObjects.size() == 1) {
					mEventBus.post(new UserDataLoadedEvent(loadedObjects.get(0)));
				} else if (e == null && loadedObjects.size() > 1) {
					Timber.e("error loading user data for user %s, multiple users found", userId);
					mEventBus.post(new UserDataLoadedEvent(loadedObjects.get(0)));
				} else {
					Timber.e(e, "error loading user data");
					mEventBus.post(new UserDataLoadedEvent.FailedUserDataLoadedEvent(userId));
				}
			}
		});
	}

	/**
	 * Only social recipes cause a server call. Success posts nothing, and only a failure event is
	 * sent.
	 */
	@Override
	public void deleteRecipe(UnifiedRecipe recipe) {
		if (recipe.isSocialRecipe()) {
			KSRecipe newInstance = ParseObject.createWithoutData(KSRecipe.class, recipe.getUid());
			newInstance.deleteInBackground(new DeleteCallback() {
				@Override
				public void done(ParseException e) {
					if (e != null) {
						Timber.e(e, "error deleting recipe");
						mEventBus.post(new RecipeDeletedEvent.FailedRecipeDeleteEvent());
					}
				}
			});
		}
	}

	/**
	 * whereExists drops like rows that have no recipe pointer at all, before any mapping happens.
	 */
	private ParseQuery<KSRecipeLike> getRecipeLikeQuery(KSUser user) {
		ParseQuery<KSRecipeLike> query = ParseQuery.getQuery(KSRecipeLike.class);
		query.whereEqualTo("user", user);
		query.whereExists("recipe");

		query.include("recipe");
		query.include("recipe.owner");
		query.include("recipe.cookbook");
		return query;
	}

	/**
	 * Requires a non-null list. A like whose recipe is null or has no cookbook becomes a
	 * placeholder keyed by the like's id for the current user, and is dropped for others. Null
	 * likes are skipped.
	 */
	private List<UnifiedRecipe> mapLikesToUnifiedList(KSUser user, List<KSRecipeLike> ksRecipes) {
		int length = ksRecipes.size();

		List<UnifiedRecipe> toReturn = new ArrayList<>(length);
		for (int i = 0; i < length; i++) {
			KSRecipeLike like = ksRecipes.get(i);
			if (like != null) {
				KSRecipe recipe = like.getRecipe();
				if (recipe == null || !recipe.hasCookbook()) {
					if (user.isCurrent()) {
						toReturn.add(UnifiedRecipe.createDeletedRecipe(like.getObjectId()));
					}
				} else {
					UnifiedRecipe unifiedRecipe = UnifiedRecipe.map(recipe);
					if (unifiedRecipe != null) {
						toReturn.add(unifiedRecipe);
					}
				}
			}
		}
		return toReturn;
	}

	/**
	 * Unlike the other loaders, this one does not log a failure.
	 */
	@Override
	public void getUserLikes(final KSUser user) {
		ParseQuery<KSRecipeLike> query = getRecipeLikeQuery(user);
		query.findInBackground(new FindCallback<KSRecipeLike>() {
			@Override
			public void done(List<KSRecipeLike> ksRecipeLikes, ParseException e) {
				if (e == null) {
					List<UnifiedRecipe> likedItems = mapLikesToUnifiedList(user, ksRecipeLikes);
					mCache.addUserLike(user, likedItems);
					mEventBus.post(new FavoritesLoadedEvent(likedItems, user.getObjectId()));
				} else {
					mEventBus.post(new FavoritesLoadedEvent.FailedFavoritesLoadedEvent(user));
				}
			}
		});
	}

	/**
	 * Rebuilds the current user's liked-recipe ids. Each id is the craft uid when the recipe has
	 * one, otherwise the object id.
	 */
	@Override
	public void updateCachedLikes(final KSUser user) {
		ParseQuery<KSRecipeLike> query = getRecipeLikeQuery(user);
		query.findInBackground(new FindCallback<KSRecipeLike>() {
			@Override
			public void done(List<KSRecipeLike> ksRecipeLikes, ParseException e) {
				if (e == null) {
					List<String> loadedItems = new ArrayList<>();
					KSRecipe recipe;
					for (KSRecipeLike like : ksRecipeLikes) {
						recipe = like.getRecipe();
						if (recipe != null) {
							loadedItems.add(recipe.hasCraftUid() ? recipe.getCraftUid() : recipe.getObjectId());
						}
					}

					// The full unified list is mapped and cached only when setCurrentUserLikes
					// returns true. The event's flag reports that same result, and it is also
					// false on a query error.
					if (mCache.setCurrentUserLikes(user, loadedItems)) {
						List<UnifiedRecipe> fullLoadedItems = mapLikesToUnifiedList(user, ksRecipeLikes);
						mCache.addUserLike(user, fullLoadedItems);
						mEventBus.post(new CachedRecipeCounterUpdatedEvent(true));
					} else {
						mEventBus.post(new CachedRecipeCounterUpdatedEvent(false));
					}
				} else {
					Timber.e(e, "error updating cached like recipes");
					mEventBus.post(new CachedRecipeCounterUpdatedEvent(false));
				}
			}
		});
	}

	/**
	 * Only a successful call that returns recipeLikeCount updates the cache. Failures are silent.
	 */
	@Override
	public void saveLike(final KSUser user, final String objectId, final boolean isSocial) {
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("userId", user.getObjectId());
		params.put("recipeId", objectId);
		ParseCloud.callFunctionInBackground(isSocial ? "likeRecipe" : "likeCraftRecipe", params, new FunctionCallback<HashMap<String, Integer>>() {
			@Override
			public void done(HashMap<String, Integer> object, ParseException e) {
				if (e == null && object != null && object.containsKey("recipeLikeCount")) {
					mCache.setRecipeLikeCount(user, objectId, true, object.get("recipeLikeCount"), isSocial);
				}
			}
		});
	}

	/**
	 * Mirror of saveLike. The false argument marks the stored count as an unlike.
	 */
	@Override
	public void unsaveLike(final KSUser user, final String objectId, final boolean isSocial) {
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("userId", user.getObjectId());
		params.put("recipeId", objectId);
		ParseCloud.callFunctionInBackground(isSocial ? "unlikeRecipe" : "unlikeCraftRecipe", params, new FunctionCallback<HashMap<String, Integer>>() {
			@Override
			public void done(HashMap<String, Integer> object, ParseException e) {
				if (e == null && object != null && object.containsKey("recipeLikeCount")) {
					mCache.setRecipeLikeCount(user, objectId, false, object.get("recipeLikeCount"), isSocial);
				}
			}
		});
	}

	/**
	 * Fetches up to 1000 recipes that have a craft uid, most recently updated first, with only
	 * their counts and uid. These feed the count override in mapRecipes. A failure leaves the
	 * cache unchanged.
	 */
	@Override
	public void loadExpandedCraftData() {
		ParseQuery<KSRecipe> q = ParseQuery.getQuery(KSRecipe.class);
		q.setLimit(1000);

		q.whereExists("craftUid");

		q.selectKeys(Arrays.asList("likeCount", "inCookbookCount", "craftUid"));
		q.addDescendingOrder("updatedAt");

		q.findInBackground(new FindCallback<KSRecipe>() {
			@Override
			public void done(List<KSRecipe> recipes, ParseException e) {
				if (e == null) {
					mCache.initRecipeLikeAndCookbookCount(recipes);
				}
			}
		});
	}

	/**
	 * Sends the uids of every recipe in the list in one cloud call. The event carries only whether
	 * the call succeeded.
	 */
	@Override
	public void uploadLocalFavoritesData(final List<UnifiedRecipe> list) {
		ArrayList<String> idList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			idList.add(list.get(i).getUid());
		}
		ArrayMap<String, List<String>> params = new ArrayMap<>();
		params.put("recipes", idList);

		ParseCloud.callFunctionInBackground("likeKSRecipes", params, new FunctionCallback<Object>() {
			@Override
			public void done(Object response, ParseException e) {
				mEventBus.post(new LocalFavoritesUploadedEvent(e == null));
			}
		});
	}

	/**
	 * Deletes the join row that a deleted-recipe placeholder from getRecipes was keyed by. Only a
	 * failure is reported.
	 */
	@Override
	public void acknowledgeDeletedCookbookRecipe(String deletedRecipeWrapperId) {
		KSCookbookRecipe newInstance = ParseObject.createWithoutData(KSCookbookRecipe.class, deletedRecipeWrapperId);
		newInstance.deleteInBackground(new DeleteCallback() {
			@Override
			public void done(ParseException e) {
				if (e != null) {
					Timber.e(e, "error deleting cookbookRecipe");
					mEventBus.post(new ErrorEvent(R.string.error_acknowledging_deleted_recipe));
				}
			}
		});
	}

	/**
	 * Deletes the like row behind a placeholder from mapLikesToUnifiedList. Only a failure is
	 * reported.
	 */
	@Override
	public void acknowledgeDeletedRecipeLike(String deletedRecipeWrapperId) {
		KSRecipeLike newInstance = ParseObject.createWithoutData(KSRecipeLike.class, deletedRecipeWrapperId);
		newInstance.deleteInBackground(new DeleteCallback() {
			@Override
			public void done(ParseException e) {
				if (e != null) {
					Timber.e(e, "error deleting recipeLike");
					mEventBus.post(new ErrorEvent(R.string.error_acknowledging_deleted_recipe));
				}
			}
		});
	}

	/**
	 * Blocking query. It returns the ids of the users the given user follows, with duplicates
	 * collapsed, or null on error, so callers can tell a failure from an empty set.
	 */
	@Override
	public Set<String> updateCachedFollowingUsers(final KSUser user) {
		Set<String> set = null;
		ParseQuery<KSFollowUser> q = ParseQuery.getQuery(KSFollowUser.class);
		q.whereEqualTo("follower", user);

		try {
			List<KSFollowUser> ksFollowUsers = q.find();
			set = new HashSet<>(ksFollowUsers.size());
			for (KSFollowUser ksFollowUser : ksFollowUsers) {
				set.add(ksFollowUser.getUser().getObjectId());
			}
		} catch (ParseException e) {
			Timber.e(e, "error caching following users");
			set = null;
		}

		return set;
	}

	/**
	 * The server returns nested maps, and the follower entry carries the current user's new
	 * following count.
	 */
	@Override
	public void saveUserFollow(final KSUser currentUser, String userToFollowId) {
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("followerId", currentUser.getObjectId());
		params.put("userId", userToFollowId);

		ParseCloud.callFunctionInBackground("followUser", params, new FunctionCallback<HashMap<String, HashMap<String, Integer>>>() {
			@Override
			public void done(HashMap<String, HashMap<String, Integer>> object, ParseException e) {
				if (e == null) {
					HashMap<String, Integer> followerValues = object.get("follower");
					if (followerValues != null) {
						currentUser.setFollowingCount(followerValues.get("followingCount"));
						// The cached following-feed recipes are cleared, because the set of
						// followed users has changed.
						mCache.clearFollowingUserRecipes();
					}
				} else {
					Timber.e(e, "error on follow");
				}
			}
		});
	}

	/**
	 * Mirror of saveUserFollow using the unfollow cloud function.
	 */
	@Override
	public void deleteUserFollow(final KSUser currentUser, String followedUserId) {
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("followerId", currentUser.getObjectId());
		params.put("userId", followedUserId);

		ParseCloud.callFunctionInBackground("unFollowUser", params, new FunctionCallback<HashMap<String, HashMap<String, Integer>>>() {
			@Override
			public void done(HashMap<String, HashMap<String, Integer>> object, ParseException e) {
				if (e == null) {
					HashMap<String, Integer> followerValues = object.get("follower");
					if (followerValues != null) {
						currentUser.setFollowingCount(followerValues.get("followingCount"));
						mCache.clearFollowingUserRecipes();
					}
				} else {
					Timber.e(e, "error on unfollow");
				}
			}
		});
	}

	/**
	 * Blocking, paged query for the users who follow userId. It returns null on error. The 1
	 * passed to the event marks this as the follower list.
	 */
	@Override
	public UserFollowerLoadedEvent getFollower(String userId, int numberOfElements, int pageNumber) {
		UserFollowerLoadedEvent event = null;

		ParseQuery<KSFollowUser> q = ParseQuery.getQuery(KSFollowUser.class);
		q.whereEqualTo("user", ParseObject.createWithoutData(KSUser.class, userId));
		q.setLimit(numberOfElements);
		if (pageNumber > 0) {
			q.setSkip(pageNumber * numberOfElements);
		}
		q.include("follower");

		try {
			List<KSFollowUser> ksFollowUsers = q.find();
			List<KSUser> follower = new ArrayList<>(ksFollowUsers.size());
			for (KSFollowUser ksFollowUser : ksFollowUsers) {
				if (ksFollowUser.getFollower() != null) {
					follower.add(ksFollowUser.getFollower());
				}
			}

			// A page shorter than numberOfElements marks the list as complete. The count uses all
			// returned rows, including rows whose follower was null and was skipped.
			event = new UserFollowerLoadedEvent(follower, userId, 1, ksFollowUsers.size() < numberOfElements, pageNumber > 0);
		} catch (ParseException e) {
			Timber.e(e, "error loading follower user");
		}

		return event;

	}

	/**
	 * Blocking, paged query for the users that userId follows. It returns null on error. The 2
	 * passed to the event marks this as the following list.
	 */
	@Override
	public UserFollowerLoadedEvent getFollowing(String userId, int numberOfElements, int pageNumber) {
		UserFollowerLoadedEvent event = null;

		ParseQuery<KSFollowUser> q = ParseQuery.getQuery(KSFollowUser.class);
		q.whereEqualTo("follower", ParseObject.createWithoutData(KSUser.class, userId));
		q.setLimit(numberOfElements);
		if (pageNumber > 0) {
			q.setSkip(pageNumber * numberOfElements);
		}
		q.include("user");

		try {
			List<KSFollowUser> ksFollowUsers = q.find();
			List<KSUser> following = new ArrayList<>(ksFollowUsers.size());
			for (KSFollowUser ksFollowUser : ksFollowUsers) {
				if (ksFollowUser.getUser() != null) {
					following.add(ksFollowUser.getUser());
				}
			}

			// Completeness is judged the same way as in getFollower, from the raw row count before
			// null users are dropped.
			event = new UserFollowerLoadedEvent(following, userId, 2, ksFollowUsers.size() < numberOfElements, pageNumber > 0);
		} catch (ParseException e) {
			Timber.e(e, "error loading following user");
		}

		return event;
	}
}
