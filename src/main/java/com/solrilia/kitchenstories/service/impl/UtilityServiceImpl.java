/*
 * Turns ingredient data into display labels such as "150 g", scaling each amount from the recipe's
 * initial servings to the current servings and choosing US or metric values from the user's unit
 * preference, with singular or plural unit names looked up through IngredientUnitHelper. It also
 * runs a cooking timer: startTimer and stopTimer only queue commands on the BackgroundHandler, and
 * those commands' doInBackground bodies create or cancel the CountDownTimer. Ticks post TimerEvent
 * updates, and the finish callback starts a looping sound and posts a notification. mTimer and
 * mPlayer are shared by the commands and the finish callback, and each is cancelled or released
 * before being replaced.
 */
package com.solrilia.kitchenstories.service.impl;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.support.v4.app.NotificationCompat;

import com.solrilia.kitchenstories.base.event.TimerEvent;
import com.solrilia.kitchenstories.model.sqlite.Ingredient;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.util.FractionHelper;
import com.solrilia.kitchenstories.base.util.IngredientUnitHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.repofoo.R;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;
import com.solrilia.kitchenstories.service.base.Command;
import com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import timber.log.Timber;

/**
 * Basic utility service.
 */
public class UtilityServiceImpl implements UtilityService {

	private MediaPlayer mPlayer;
	private CountDownTimer mTimer;
	/**
	 * When ConfigurationUtils.isFlavourFire() is true this starts as already checked, so
	 * hasPlayServices skips the availability query and returns mHasPlayServices as it currently
	 * stands.
	 */
	private boolean mHasCheckedForPlayServices = ConfigurationUtils.isFlavourFire();
	public boolean mHasPlayServices = false;

	private final Context mContext;
	private final BackgroundHandler mBackgroundHandler;
	private final IngredientUnitHelper mUnitHelper;
	private final KitchenPreferences mPreferences;

	public UtilityServiceImpl(Context context, BackgroundHandler backgroundHandler, KitchenPreferences preferences) {
		mContext = context;
		mBackgroundHandler = backgroundHandler;
		mPreferences = preferences;
		mUnitHelper = new IngredientUnitHelper(context);
	}

	@Override
	public void startTimer(long timeToTick) {
		// Only queues the command; the countdown is created when the handler runs
		// StartTimerCommand.doInBackground, which also cancels any countdown already running.
		mBackgroundHandler.sendMessage(new StartTimerCommand(timeToTick), this);
	}

	@Override
	public void stopTimer() {
		// Queued like startTimer; the command cancels the countdown and stops and releases the
		// completion sound.
		mBackgroundHandler.sendMessage(new StopTimerCommand(), this);
	}

	@Override
	public String getCalculatedLabelFor(FeedIngredient ingredient, int initialServings, float currentServings) {
		final String amountString = getAmountString(ingredient, initialServings, currentServings);
		final String unitString = getUnitString(ingredient, initialServings, currentServings);
		// When the metric amount is missing and no US value is used, both parts come back empty
		// and the label is a single space.
		return getFormatValueString(amountString, unitString);
	}

	@Override
	public String getCalculatedLabelFor(com.solrilia.kitchenstories.model.Ingredient ingredient, int initialServings, float currentServings) {
		// The divisor is forced to 1 when initialServings is 0 or less; e.g. amount 200,
		// initialServings 4 and currentServings 2 give 100. Unlike getActualAmount,
		// currentServings is not replaced when it is 0 or less, so 0 gives an amount of 0.
		final double amount = ingredient.getAmount() / (initialServings <= 0 ? 1 : initialServings) * currentServings;
		return getFormatValueString(FractionHelper.getStringRepresentation(amount), getPluralCheckedUnitString(amount, ingredient.getUnit(), true));
	}

	@Override
	public String getCalculatedLabelFor(Ingredient ingredient) {
		// The stored amount is shown as is, with no servings scaling.
		final String amountString = FractionHelper.getStringRepresentation(ingredient.amount);
		final String unitString = getPluralCheckedUnitString(ingredient.amount, ingredient.unit, true);
		return getFormatValueString(amountString, unitString);
	}

	@Override
	public void resolveVideoUrl(String url, String deviceClass) {
		// the older models hold the video file's own address, one for every device class
		org.greenrobot.eventbus.EventBus.getDefault().postSticky(com.solrilia.kitchenstories.event.VideoUrlResolvedEvent.resolve(url));
	}

	@Override
	public boolean hasPlayServices() {
		// The query runs at most once per instance; later calls return the cached result.
		if (!mHasCheckedForPlayServices) {
			mHasCheckedForPlayServices = true;
			mHasPlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS;
		}
		return mHasPlayServices;
	}

	@Override
	public String getAmountString(FeedIngredient ingredient, int initialServings, float currentServings) {
		final boolean useImperialValues = needsImperialUnit(ingredient);

		double amount = FieldHelper.getPrimitive(ingredient.getAmount());
		// Only the metric path is rejected here: when the US value is used, the metric amount may
		// be 0 or -1 and the label still shows.
		if (isInvalidAmount(useImperialValues, amount)) {
			return "";
		}

		double value = useImperialValues ? ingredient.getUsAmount() : ingredient.getAmount();
		// E.g. usAmount 2 for 4 initial servings, scaled to 6 servings, gives 3, which
		// FractionHelper turns into its string form.
		amount = getActualAmount(value, initialServings, currentServings);
		return FractionHelper.getStringRepresentation(amount);
	}

	@Override
	public String getUnitString(FeedIngredient ingredient, int initialServings, float currentServings) {
		final boolean useImperialValues = needsImperialUnit(ingredient);

		double amount = FieldHelper.getPrimitive(ingredient.getAmount());
		if (isInvalidAmount(useImperialValues, amount)) {
			return "";
		}

		// Recomputes the same scaled amount as getAmountString so that the unit's singular or
		// plural form matches the number shown.
		double value = useImperialValues ? ingredient.getUsAmount() : ingredient.getAmount();
		amount = getActualAmount(value, initialServings, currentServings);

		// The unit comes from the same system as the amount, so US amounts are paired with US
		// units.
		String unit = useImperialValues ? ingredient.getUsUnit() : ingredient.getUnit();
		return getPluralCheckedUnitString(amount, unit, true);
	}

	private boolean isInvalidAmount(boolean useImperialValues, double amount) {
		// True only on the metric path when the amount is 0 or -1, which isValueOk treats as
		// absent.
		return !useImperialValues && !isValueOk(amount);
	}

	private boolean needsImperialUnit(FeedIngredient ingredient) {
		// US values are used only when the user does not prefer metric and the US amount is
		// present; otherwise the metric amount and unit are used, even for imperial users.
		return !mPreferences.isUnitMetric() && isValueOk(FieldHelper.getPrimitive(ingredient.getUsAmount()));
	}

	private double getActualAmount(double amount, int initialServings, float currentServings) {
		//Division by zero is not fun ;)
		if (initialServings <= 0) {
			initialServings = 1;
		}
		// A currentServings of 0 or less falls back to initialServings, which leaves the amount
		// unscaled: amount 300 with initialServings 0 and currentServings 0 gives 300 / 1 * 1 =
		// 300, while amount 300 with initialServings 4 and currentServings 6 gives 450.
		return (amount / initialServings) * (currentServings <= 0 ? initialServings : currentServings);
	}

	private String getPluralCheckedUnitString(double amount, String unit, boolean shouldBeAbbreviated) {
		// Amounts below 1.001 count as singular, so 1 and 0.5 take the singular form while 1.5 and
		// 2 take the plural; an empty lookup falls through to the raw unit.
		if (isSingularUnitName(amount)) {
			String singularUnit = mUnitHelper.getMatchingSingularUnit(unit);
			if (!FieldHelper.isEmpty(singularUnit)) {
				return singularUnit;
			}
		} else if (shouldBeAbbreviated) {
			// Reached only when shouldBeAbbreviated is true, which every caller in this class
			// passes.
			String pluralUnit = mUnitHelper.getMatchingPluralUnit(unit);
			if (!FieldHelper.isEmpty(pluralUnit)) {
				return pluralUnit;
			}
		}
		// A null unit becomes "", so the label never contains "null".
		return unit != null ? unit : "";
	}

	private String getFormatValueString(String amount, String unit) {
		// Always joins the two parts with one space, so an empty unit leaves a trailing space,
		// e.g. "2 ".
		return String.format("%s %s", amount, unit);
	}

	private boolean isValueOk(double value) {
		// 0 and -1 count as missing values; every other number, negative ones included, counts as
		// present.
		return Double.compare(value, 0) != 0 && Double.compare(value, -1) != 0;
	}

	private static boolean isSingularUnitName(double amount) {
		return amount < 1.001;
	}

	private class StartTimerCommand extends Command {
		/**
		 * Length of the countdown in milliseconds, passed to CountDownTimer as its total duration.
		 */
		private final long timeToTick;

		public StartTimerCommand(long timeToTick) {
			super(R.id.cmd_start_timer, 2);
			this.timeToTick = timeToTick;
		}

		@Override
		public void doInBackground() {
			TimerEvent.start();
			if (mTimer != null) {
				// Cancelling the previous countdown keeps a single timer posting updates; without
				// it an earlier countdown would keep ticking and would finish on its own.
				mTimer.cancel();
			}
			// Ticks every 1000 ms; e.g. timeToTick 5000 gives roughly one update per second
			// carrying the remaining milliseconds, then onFinish.
			mTimer = new CountDownTimer(timeToTick, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					updateTimer(millisUntilFinished);
				}

				@Override
				public void onFinish() {
					finishTimer();
				}
			}.start();
		}

	}

	private class StopTimerCommand extends Command {

		public StopTimerCommand() {
			super(R.id.cmd_stop_timer, 2);
		}

		@Override
		public void doInBackground() {
			// mPlayer is assigned only in finishTimer; here it is stopped if still looping, then
			// released and nulled so it is not released a second time later.
			if (mPlayer != null) {
				if (mPlayer.isPlaying()) {
					mPlayer.stop();
				}
				mPlayer.release();
				mPlayer = null;
			}
			if (mTimer != null) {
				mTimer.cancel();
				// Clearing mTimer leaves the next StartTimerCommand nothing to cancel.
				mTimer = null;
			}
		}

	}

	private void finishTimer() {
		TimerEvent.finish();
		//Sound completion
		if (mPlayer != null) {
			mPlayer.release();
		}
		mPlayer = MediaPlayer.create(mContext, R.raw.timer);
		// Looping keeps the alarm sounding until StopTimerCommand stops and releases it.
		mPlayer.setLooping(true);
		try {
			mPlayer.start();
		} catch (IllegalStateException ise) {
			// The exception is only logged, so the notification below is still posted.
			Timber.e(ise, "MediaPlayer was accessed in inconsistent state");
		}

		//Notify user of completion
		fireNotification();
	}

	private void fireNotification() {
		// Uses channel id "content", and auto-cancel removes the notification once it is tapped.
		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(mContext, "content")
						.setContentTitle(mContext.getString(R.string.timer_alert_view_message))
						.setSmallIcon(R.drawable.notification_icon)
						.setContentIntent(getNotificationIntent())
						.setAutoCancel(true);
		NotificationManager mNotificationManager =
				(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 1 makes each finished timer replace the previous timer notification rather
		// than add another.
		mNotificationManager.notify(1, mBuilder.build());
	}

	private PendingIntent getNotificationIntent() {
		Intent intent = new Intent("com.solrilia.kitchenstories.TimerFinishedAction");
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this action across
		// notifications, updating it in place instead of creating a new one each time.
		return PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private void updateTimer(long millisUntilFinished) {
		// Forwards the remaining milliseconds of each tick.
		TimerEvent.update(millisUntilFinished);
	}

	@Override
	public String transformUnitFromSingularToPlural(String singularUnit) {
		// Returns the helper's result directly, without the fallback to the raw unit that
		// getPluralCheckedUnitString applies.
		return mUnitHelper.getMatchingPluralUnit(singularUnit);
	}
}
