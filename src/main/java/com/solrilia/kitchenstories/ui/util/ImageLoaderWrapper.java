/*
 * Displays images into ImageViews through the shared Universal Image Loader singleton, and skips a
 * reload when the view's tag already holds the requested URL or drawable resource id. URLs ending
 * in .jpg are rewritten into size-, orientation- and density-specific variants using bucket and
 * size tables parsed from JSON by setBackendBucketsAvailable and setBackendSizesAvailable. Until
 * both tables are non-empty, plain URLs are used. smartLoadIfUrlChanged stores the plain URL under
 * a second tag key, so the shared listener can retry with it when the rewritten URL fails. Other
 * helpers spread recipe or search images over the three views of a TripleImageView and clear any
 * views left over.
 */
package com.solrilia.kitchenstories.ui.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solrilia.kitchenstories.Constants;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.realm.Globals;
import com.solrilia.kitchenstories.model.search.SearchResultItem;
import com.solrilia.kitchenstories.ui.widget.TripleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ImageLoaderWrapper {
	public static final String IMAGE_ORIENTATION_ORIGINAL = "original";
	public static final String IMAGE_ORIENTATION_PORTRAIT = "portrait";
	public static final String IMAGE_ORIENTATION_LANDSCAPE = "landscape";
	public static final String IMAGE_ORIENTATION_QUAD = "quad";
	public static final String IMAGE_SIZE_FULL = "full";
	public static final String IMAGE_SIZE_MEDIUM = "medium";
	public static final String IMAGE_SIZE_SMALL = "small";
	public static final String IMAGE_SIZE_ICON = "icon";
	public static final int IMAGE_FADE_IN_TIME = 1000;
	
	private static final String IMAGE_FILE_TYPE = ".jpg";

	/**
	 * Cached density bucket as a string; empty means not yet computed.
	 * calculateBackendSizesAvailable empties it so the next bucket lookup recomputes it.
	 */
	private static String mScreenDensity = "";
	
	/**
	 * Shared by every URL load. On success, the loaded URI becomes the view's default tag, which
	 * loadIfUrlChanged compares against to skip repeat loads.
	 */
	private static final SimpleImageLoadingListener mListener = new SimpleImageLoadingListener() {
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (view == null) {
				Timber.w("view was null");
			} else {
				view.setTag(imageUri);
				Timber.v("Successful for: %s", imageUri);
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			if (view != null) {
				String dumbUrl = (String) view.getTag(R.id.dumb_image_url_key);
				if (dumbUrl == null || TextUtils.isEmpty(dumbUrl)) {
					Timber.d("Failed for: %s", imageUri);
				} else {
					// Clearing the fallback before retrying means that if the plain URL also
					// fails, the next failure only logs instead of retrying again.
					view.setTag(R.id.dumb_image_url_key, "");
					loadIfUrlChanged(dumbUrl, (ImageView)view);
				}
			} else {
				Timber.d("Failed for: %s", imageUri);
			}
		}
	};

	/**
	 * Density buckets as whole numbers, compared in list order against screen density times 100.
	 * Null until a parse succeeds.
	 */
	private static List<Integer> mBackendBucketsAvailable = null;

	/**
	 * Backend size entries with their screen-scaled dimensions. Null until
	 * setBackendSizesAvailable parses a list.
	 */
	private static List<ImageSize> mBackendSizesAvailable = null;

	private static void load(@NonNull String url, @Nullable DisplayImageOptions opts, @NonNull ImageView imageView) {
		ImageLoader loader = ImageLoader.getInstance();
		// Cancelling first stops a still-running load for a recycled view from later painting the
		// previous item's image over the new one.
		loader.cancelDisplayTask(imageView); // case for adapter reuse and url change

		if (opts != null) {
			loader.displayImage(url, imageView, opts, mListener);
		} else {
			loader.displayImage(url, imageView, mListener);
		}
	}

	/**
	 * Loads only when the tag is null, differs from url, or the shown bitmap has been recycled. A
	 * recycled bitmap can no longer be drawn, so it forces a reload even when the tag matches.
	 * Example: tag "a.jpg", url "a.jpg", live bitmap gives no load; url "b.jpg" loads.
	 */
	public static void loadIfUrlChanged(@NonNull String url, @Nullable DisplayImageOptions opts, ImageView view) {
		if (view != null) {
			Object tag = view.getTag();
			Drawable drawable = view.getDrawable();
			Bitmap currentBitmap = null;
			if (drawable != null) {
				currentBitmap = ((BitmapDrawable)drawable).getBitmap();
			}
			boolean drawableDead = drawable != null && currentBitmap != null && currentBitmap.isRecycled();

			if (tag == null || !tag.equals(url) || drawableDead) {
				load(url, opts, view);
			}
		}
	}

	/**
	 * A null or empty url shows the bundled default profile drawable through the resource
	 * overload. That overload uses its own Integer tag check.
	 */
	public static void loadUserPictureIfUrlChanged(@Nullable String url, @Nullable DisplayImageOptions opts, @NonNull ImageView view) {
		if (TextUtils.isEmpty(url)) {
			loadIfUrlChanged(R.drawable.ic_profile_image_default, view);
		} else {
			loadIfUrlChanged(url, opts, view);
		}
	}

	public static void loadUserPictureIfUrlChanged(@Nullable String url, @NonNull ImageView view) {
		loadUserPictureIfUrlChanged(url, null, view);
	}

	/** A cookbook's cover; without one the view is cleared. */
	public static void loadCookbookPictureIfUrlChanged(@Nullable String url, @NonNull ImageView view) {
		if (TextUtils.isEmpty(url)) {
			reset(view);
		} else {
			loadIfUrlChanged(url, null, view);
		}
	}

	public static void loadCookbookPictureIfUrlChanged(@NonNull KSCookbook cookbook, @NonNull ImageView view) {
		loadCookbookPictureIfUrlChanged(cookbook.getPictureUrl(), view);
	}

	/**
	 * Search images fill the three views in order; views without an image are cleared.
	 */
	public static void loadCookbookPicturesIfUrlChanged(List<SearchResultItem.SearchResultImage> imageUrls, TripleImageView cookbookImages) {
		mapSearchResultPictures(imageUrls, cookbookImages.mImage1, cookbookImages.mImage2, cookbookImages.mImage3);
	}

	/**
	 * Image i goes to view i while views remain, and extra images are ignored. Views past the
	 * list's size then get an empty URL. Example: two images and three views load views 0 and 1,
	 * leaving loopCounter at 2, so view 2 is cleared. A null list clears all views.
	 */
	private static void mapSearchResultPictures(@Nullable List<SearchResultItem.SearchResultImage> imageUrls, ImageView ... imageViews) {
		int loopCounter = 0;

		if(imageUrls != null && !imageUrls.isEmpty()) {
			for (loopCounter = 0; loopCounter < imageUrls.size(); loopCounter++) {
				SearchResultItem.SearchResultImage imageUrl = imageUrls.get(loopCounter);
				if (imageViews.length > loopCounter) {
					loadRecipeImage(imageViews[loopCounter], imageUrl.mImageFile, imageUrl.mDefaultImage);
				}
			}
		}

		while (loopCounter < imageViews.length) {
			loadIfUrlChanged("", imageViews[loopCounter]);
			loopCounter++;
		}
	}

	/**
	 * With a cover URL, the cover takes the first view as a quad icon and recipes fill only the
	 * other two. Without one, recipes fill all three.
	 */
	public static void loadCookbookPicturesIfUrlChanged(UnifiedCookbook cookbook, TripleImageView cookbookImages) {
		String coverUrl = cookbook.getCoverPictureUrl();
		if (TextUtils.isEmpty(coverUrl)) {
			mapRecipePictures(cookbook.getRecipePictures(), cookbookImages.mImage1, cookbookImages.mImage2, cookbookImages.mImage3);
		} else {
			smartLoadIfUrlChanged(cookbook.getCoverPictureUrl(), null, cookbookImages.mImage1, ImageLoaderWrapper.IMAGE_SIZE_ICON, ImageLoaderWrapper.IMAGE_ORIENTATION_QUAD);
			mapRecipePictures(cookbook.getRecipePictures(), cookbookImages.mImage2, cookbookImages.mImage3);
		}
	}

	private static void mapRecipePictures(@Nullable List<UnifiedRecipe> recipePictures, ImageView ... imageViews) {
		int loopCounter = 0;

		if (recipePictures != null && !recipePictures.isEmpty()) {
			for (loopCounter = 0; loopCounter < recipePictures.size(); loopCounter++) {
				UnifiedRecipe recipeImage = recipePictures.get(loopCounter);
				// A null recipe entry still advances the counter. Its view is neither loaded nor
				// cleared, so it keeps whatever it showed before.
				if (recipeImage != null && imageViews.length > loopCounter) {
					loadRecipeImage(imageViews[loopCounter], recipeImage.getRecipeImage(), recipeImage.getDefaultImage());
				}
			}
		}

		// set any Image not already set to its empty state
		while (loopCounter < imageViews.length) {
			loadIfUrlChanged("", imageViews[loopCounter]);
			loopCounter++;
		}
	}

	public static void loadIfUrlChanged(@NonNull String url, @NonNull ImageView view) {
		loadIfUrlChanged(url, null, view);
	}

	/**
	 * The tag holds the boxed resource id, so showing the same resource again does nothing. A URL
	 * tag never equals an Integer, so switching from a URL always sets the resource.
	 */
	public static void loadIfUrlChanged(@DrawableRes int drawableRes, @Nullable ImageView view) {
		if (view != null && !Integer.valueOf(drawableRes).equals(view.getTag())) {
			view.setImageResource(drawableRes);
			view.setTag(drawableRes);
		}
	}

	/**
	 * Always sets the bitmap. It clears the tag so a later URL load is never skipped as unchanged.
	 */
	public static void loadIfUrlChanged(@NonNull Bitmap bitmap, @Nullable ImageView view) {
		if (view != null) {
			view.setImageBitmap(bitmap);
			view.setTag(null);
		}
	}

	/**
	 * Clearing the tag too means the next load of any URL or resource into this view goes ahead.
	 */
	public static void reset(@Nullable ImageView view) {
		if (view != null) {
			view.setImageDrawable(null);
			view.setTag(null);
		}
	}

	@Nullable
	public static Bitmap loadSyncFromAsset(String assetPath) {
		return ImageLoader.getInstance().loadImageSync(assetPath);
	}

	/**
	 * Unparseable input returns early and keeps any earlier list. Otherwise the list is replaced,
	 * and entries that are not integers are skipped one by one.
	 */
	public static void setBackendBucketsAvailable(String sBuckets) {
		JSONArray buckets = null;
		try {
			buckets = new JSONArray(sBuckets);
		} catch (JSONException e) {
			Timber.i("No Data for BackendBucketsAvailable Array found");
			return;
		}
		mBackendBucketsAvailable = new ArrayList<>();
		for (int i = 0; i < buckets.length(); i++) {
			try {
				mBackendBucketsAvailable.add(buckets.getInt(i));
			} catch (Exception err){
				Timber.i(err, "error converting backend sizes, skipping bucket %d", i);
			}
		}
	}

	/**
	 * Each array element is read as a string and parsed as an object mapping size names to width
	 * and height. Example: {"small":{"width":200,"height":150}} adds ImageSize("small",200,150).
	 * Names lacking either field are skipped. Unparseable input keeps the earlier list, like the
	 * bucket parser.
	 */
	public static void setBackendSizesAvailable(String sBackendSizes) {
		JSONArray sizes = null;
		try {
			sizes = new JSONArray(sBackendSizes);
		} catch (JSONException e) {
			Timber.i("No Data for BackendSizesAvailable Array read");
			return;
		}
		mBackendSizesAvailable = new ArrayList<>();
		for (int i = 0; i < sizes.length(); i++) {
			try {
				JSONObject imageSize = new JSONObject(sizes.getString(i));
				JSONArray properties = imageSize.names();
				for (int j = 0; j < properties.length(); j++) {
					String sName = properties.getString(j);
					// A non-object value throws here. The catch below then drops the remaining
					// names of this element, but later elements are still read.
					JSONObject properies = (JSONObject) imageSize.get(sName);
					if (properies != null && properies.has("width") && properies.has("height")) {
						ImageSize toAdd = new ImageSize(sName, properies.getInt("width"), properies.getInt("height"));
						mBackendSizesAvailable.add(toAdd);
					}
				}
			} catch (Exception e) {
				Timber.w(e, "error converting backend sizes, skipping bucket");
			}
		}

		calculateBackendSizesAvailable();
	}

	/**
	 * The "full" entry's original dimensions are the reference; if it appears more than once, the
	 * last one wins, and without it both stay 1. Every entry is then scaled against them. Call
	 * only after setBackendSizesAvailable has built the list, because the list is read without a
	 * null check.
	 */
	public static void calculateBackendSizesAvailable() {
		int iWidth = 1;
		int iHeight = 1;
		mScreenDensity = "";

		// find image sizes from "full" size setting
		for (int i = 0; i < mBackendSizesAvailable.size(); i++) {
			if (TextUtils.equals(mBackendSizesAvailable.get(i).getName(), IMAGE_SIZE_FULL)) {
				iWidth = mBackendSizesAvailable.get(i).getOriginalWidth();
				iHeight = mBackendSizesAvailable.get(i).getOriginalHeight();
			}
		}

		for (int i = 0; i < mBackendSizesAvailable.size(); i++) {
			mBackendSizesAvailable.get(i).calculateSizes(iWidth, iHeight);
		}
	}

	public static boolean isBackendAvailabilitySet() {
		return (!(mBackendBucketsAvailable == null || mBackendBucketsAvailable.size() == 0) &&
				!(mBackendSizesAvailable == null || mBackendSizesAvailable.size() == 0));
	}

	/**
	 * With no named size, picks the first entry in list order whose calculated height and width
	 * both exceed the item's. A negative item dimension counts as unconstrained. Example: item
	 * 300x200 with small 240x180 and medium 480x360 skips small (200 is not below 180) and returns
	 * medium. No match falls back to medium.
	 */
	private static String getSmartImageServerSizeString(@NonNull ImageSettings settings) {
		String sSizeCalc = settings.mSizeString;

		if (TextUtils.isEmpty(sSizeCalc)) {
			for (int i = 0; i < mBackendSizesAvailable.size(); i++) {
				if ((settings.mItemHeight < mBackendSizesAvailable.get(i).getHeight() || settings.mItemHeight < 0) &&
					(settings.mItemWidth < mBackendSizesAvailable.get(i).getWidth() || settings.mItemWidth < 0)
				   ) {
					sSizeCalc = mBackendSizesAvailable.get(i).getName();
					return sSizeCalc;
				}
			}
			sSizeCalc = IMAGE_SIZE_MEDIUM;
		}
		else {
			// A requested name is kept only if some backend entry has that name; otherwise it
			// becomes medium.
			boolean isSizeDynamic = false;
			for (int i = 0; i < mBackendSizesAvailable.size(); i++) {
				if (TextUtils.equals(mBackendSizesAvailable.get(i).getName(), sSizeCalc)) {
					isSizeDynamic = true;
				}
			}
			if (!isSizeDynamic) {
				sSizeCalc = IMAGE_SIZE_MEDIUM;
			}
		}
		return sSizeCalc;
	}

	/**
	 * An explicit orientation string is returned unchanged, even if it is not one of the four
	 * constants.
	 */
	private static String getSmartImageServerOrientationString(@NonNull ImageSettings settings) {
		String sOrientationCalc = settings.mOrientationString;

		if (TextUtils.isEmpty(sOrientationCalc)) {
			// 10% tolerance before an item counts as portrait or landscape
			if (settings.mItemWidth < 0 && settings.mItemHeight < 0) {
				sOrientationCalc = IMAGE_ORIENTATION_QUAD;
			} else if (settings.mItemHeight > settings.mItemWidth * 1.1f) {
				sOrientationCalc = IMAGE_ORIENTATION_PORTRAIT;
			} else if (settings.mItemWidth > settings.mItemHeight * 1.1f) {
				sOrientationCalc = IMAGE_ORIENTATION_LANDSCAPE;
			} else {
				sOrientationCalc = IMAGE_ORIENTATION_QUAD;
			}
		}
		return sOrientationCalc;
	}

	/**
	 * Computed once and then cached. Screen density times 100 is matched to the bucket just below
	 * the first larger bucket. Example: buckets [100,150,200,300] and density 2.625 give 262; the
	 * first larger bucket is 300 at index 3, so the result is 200. Density 0.75 gives 75, which
	 * lands on index 0 and yields 100 through the i > 0 guard.
	 */
	private static String getSmartImageServerBucketString() {
		if (TextUtils.isEmpty(mScreenDensity)) {
			mScreenDensity = "100"; // Current Screen Density, default

			int iBucketDensity = (int) (Globals.getScreenDensity() * 100);
			for (int i = 0; i < mBackendBucketsAvailable.size(); i++) {
				if (iBucketDensity < mBackendBucketsAvailable.get(i)) {
					mScreenDensity = String.valueOf(mBackendBucketsAvailable.get(i > 0? i-1 : 0));
					break;
				}
			}
	
			// The loop never matches a density at or above the last bucket, so that case takes the
			// last bucket here. An empty list leaves the default "100".
			if (mBackendBucketsAvailable.size() > 0 &&
				iBucketDensity >= mBackendBucketsAvailable.get(mBackendBucketsAvailable.size() - 1)) {
				mScreenDensity = String.valueOf(mBackendBucketsAvailable.get(mBackendBucketsAvailable.size() - 1));
			}
		}
		return mScreenDensity;
	}

	public static String getSmartImageServerString(@NonNull String url, String size, String orientation) {
		return getSmartImageServerString(url, new ImageSettings(size, orientation));
	}

	public static String getSmartImageServerString(@NonNull String url, int width, int height) {
		return getSmartImageServerString(url, new ImageSettings(width, height));
	}

	/**
	 * Only non-empty URLs ending in .jpg that have a slash past index 0 are rewritten; all others,
	 * and every URL while the tables are unset, come back unchanged. Example: "a/b/pic.jpg" with
	 * small, quad and bucket 200 becomes "a/b/pic/pic-small-quad-200.jpg", because the file name
	 * (with its leading slash) is appended to the full base.
	 */
	public static String getSmartImageServerString(@NonNull String url, @NonNull ImageSettings settings) {
		if (!isBackendAvailabilitySet()) {
			Timber.w("no buckets or sizes available to construct smart image string, revert to dumb string");
		} else {
			if (!TextUtils.isEmpty(url) && TextUtils.equals(url.substring(url.length()-IMAGE_FILE_TYPE.length()), IMAGE_FILE_TYPE)) { // dynamic images end with our file type
				String sImageBase = url.substring(0, url.length() - IMAGE_FILE_TYPE.length());
				int iFileNamePos = sImageBase.lastIndexOf('/');

				if (iFileNamePos > 0 && iFileNamePos <= sImageBase.length()) {
					// The file name is cut after this replacement, so percent signs appear as %25
					// in both the base and the appended name.
					sImageBase = sImageBase.replaceAll("%", "%25");

					String sFileName = sImageBase.substring(sImageBase.lastIndexOf('/'), sImageBase.length());
					String sSizeCalc = getSmartImageServerSizeString(settings);
					String sOrientationCalc = getSmartImageServerOrientationString(settings);
					String sBucketDensity = getSmartImageServerBucketString();

					if (!TextUtils.isEmpty(sFileName) &&
					    !TextUtils.isEmpty(sSizeCalc) &&
					    !TextUtils.isEmpty(sOrientationCalc) &&
					    !TextUtils.isEmpty(sBucketDensity) ) {
						url = sImageBase + sFileName + "-" + sSizeCalc + "-" + sOrientationCalc + "-" + sBucketDensity + IMAGE_FILE_TYPE;
					}
				}
			}
		}
		return url;
	}

	public static void smartLoadIfUrlChanged(@NonNull String url, @Nullable DisplayImageOptions opts, @NonNull ImageView view, String sSize, String sOrientation) {
		smartLoadIfUrlChanged(url, opts, view, new ImageSettings(sSize, sOrientation));
	}

	public static void smartLoadIfUrlChanged(@NonNull String url, @Nullable DisplayImageOptions opts, @NonNull ImageView view, int iWidth, int iHeight) {
		smartLoadIfUrlChanged(url, opts, view, new ImageSettings(iWidth, iHeight));
	}

	/**
	 * The plain URL is stored under the fallback key before loading the rewritten one, so the
	 * shared listener can fall back to it on failure. Null settings mean both dimensions are
	 * unconstrained: the first size in list order and quad orientation.
	 */
	public static void smartLoadIfUrlChanged(String url, @Nullable DisplayImageOptions opts, ImageView view, @Nullable ImageSettings settings) {
		if (!TextUtils.isEmpty(url) && view != null) {
			if (settings == null) {
				settings = new ImageSettings(); // re-assign settings
			}
			view.setTag(R.id.dumb_image_url_key, url);
			loadIfUrlChanged(getSmartImageServerString(url, settings), opts, view);
		}
	}

	/**
	 * Holds either named size and orientation strings or item pixel dimensions. An empty string or
	 * -1 means unset, so each constructor leaves the other pair at its unset value.
	 */
	public static class ImageSettings {
		private String mOrientationString = "";
		private String mSizeString = "";
		private int mItemWidth = -1;
		private int mItemHeight = -1;

		public ImageSettings() {}

		public ImageSettings(int itemWidth, int itemHeight) {
			mItemWidth = itemWidth;
			mItemHeight = itemHeight;
		}

		public ImageSettings(String sSize, String sOrientation) {
			mSizeString = sSize;
			mOrientationString = sOrientation;
		}

		public String getOrientation() {
			return mOrientationString;
		}

		public String getSize() {
			return mSizeString;
		}

		public int getWidth() {
			return mItemWidth;
		}

		public int getHeight() {
			return mItemHeight;
		}
	}

	/**
	 * One backend size entry: its name, its original dimensions from JSON, and dimensions scaled
	 * to this screen, which start at 1 until calculateSizes runs.
	 */
	static class ImageSize {
		private final String name;

		private int originalWidth = 1;
		private int originalHeight = 1;
		private int calculatedWidth = 1;
		private int calculatedHeight = 1;

		ImageSize(String sName, int iWidth, int iHeight){
			name = sName;
			originalWidth = iWidth;
			originalHeight = iHeight;
		}
		
		/**
		 * Scales each original dimension by the ratio of a screen dimension to the matching "full"
		 * dimension, with the screen axes crossed in portrait. The 1.0f floor avoids division by
		 * zero. Example in portrait: full 1000x800, small 250x200, screen 1080 wide and 1920 high
		 * gives height 200*1080/800 = 270 and width 250*1920/1000 = 480.
		 */
		public void calculateSizes(int iFullWidth, int iFullHeight) {
			if (!Globals.isScreenInLandscapeMode()) {
				calculatedHeight = (int) (originalHeight * (Globals.getScreenWidth() / Math.max(1.0f, iFullHeight)));
				calculatedWidth = (int) (originalWidth * (Globals.getScreenHeight() / Math.max(1.0f, iFullWidth)));
			} else {
				calculatedHeight = (int) (originalHeight * (Globals.getScreenHeight() / Math.max(1.0f, iFullHeight)));
				calculatedWidth = (int) (originalWidth * (Globals.getScreenWidth() / Math.max(1.0f, iFullWidth)));
			}
		}
		
		public String getName()  { return name; }
		public int getWidth()           { return calculatedWidth; }
		public int getHeight()          { return calculatedHeight; }
		public int getOriginalWidth()   { return originalWidth; }
		public int getOriginalHeight()  { return originalHeight; }
	}

	/**
	 * A zero defaultImage with no URL shows the loading placeholder. A positive defaultImage, even
	 * with a URL, or an empty URL with a negative defaultImage shows a bundled default picked
	 * 1-based and clamped to the array. Example: defaultImage 7 with five defaults uses index 4.
	 * Otherwise the URL is smart-loaded as a small quad image.
	 */
	public static void loadRecipeImage(ImageView imageView, String imageUrl, int defaultImage) {
		if(defaultImage == 0 && TextUtils.isEmpty(imageUrl)) {
			loadIfUrlChanged(R.drawable.loading_bg, imageView);
		}
		else if(defaultImage > 0 || TextUtils.isEmpty(imageUrl)) {
			int recipeImageToShow = Math.min(Math.max(1, defaultImage), Constants.DEFAULT_RECIPE_IMAGES.length);
			loadIfUrlChanged(Constants.DEFAULT_RECIPE_IMAGES[recipeImageToShow-1], imageView);
		}
		else {
			smartLoadIfUrlChanged(imageUrl, null, imageView, ImageLoaderWrapper.IMAGE_SIZE_SMALL, ImageLoaderWrapper.IMAGE_ORIENTATION_QUAD);
		}
	}

	public static ImageLoader getLoader() {
		return ImageLoader.getInstance();
	}

}
