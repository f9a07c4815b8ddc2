package com.solrilia.kitchenstories.repository.content;

import android.annotation.SuppressLint;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.common.util.MathHelperKt;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.JsonSerializerApi;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModule;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAd;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleSurveyBanner;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleVoting;
import com.solrilia.kitchenstories.repository.common.model.feed.Poll;
import com.solrilia.kitchenstories.repository.common.model.feed.PollOption;
import com.solrilia.kitchenstories.repository.common.model.poll.PollResult;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedPage;
import com.solrilia.kitchenstories.ultron.model.upload.PollVoteUploadData;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import io.reactivex.subjects.BehaviorSubject;
import com.squareup.moshi.JsonClass;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

/**
 * Repository implementation of api [FeedRepositoryApi].
 */
public final class FeedRepository implements FeedRepositoryApi {
    // 90 minutes in millis
    private static final long FEED_EXPIRATION_TIME = 5400000L;

    //the voting module that is displayed for the feed
    private VotingModuleContainer votingContainer;
    private final Ultron ultron;
    private final JsonSerializerApi jsonSerializer;
    private final KitchenPreferencesApi preferences;
    private final UtilityRepositoryApi utilityRepository;

    //keeps track of the last feed load, the system elapsed realtime time is recorded
    private long feedLoadedTime;

    //the subject for the feed page publish
    private final BehaviorSubject<ListResource<FeedModule>> feedPageSubject;
    private final Observable<ListResource<FeedModule>> feedModules;

    //the poll result
    private final BehaviorSubject<PollResult> pollResultSubject;

    //the index of the currently selected poll option
    private int selectedOptionIndex;

    public FeedRepository(Ultron ultron, JsonSerializerApi jsonSerializer, KitchenPreferencesApi preferences,
            UtilityRepositoryApi utilityRepository) {
        this.ultron = ultron;
        this.jsonSerializer = jsonSerializer;
        this.preferences = preferences;
        this.utilityRepository = utilityRepository;
        // A negative value means the feed has never loaded, so the first subscription always
        // triggers a load.
        feedLoadedTime = -1L;
        feedPageSubject = BehaviorSubject.create();
        //reload feed if locale changes
        preferences.getLocaleChanges().subscribe(locale -> {
            refreshFeed();
        });
        //reload the feed if measure unit changes
        preferences.getMeasureUnitChanges().subscribe(isMetric -> {
            refreshFeed();
        });
        // Every new subscriber runs the expiry check first. The BehaviorSubject then replays the
        // last published resource to that subscriber.
        feedModules = feedPageSubject.doOnSubscribe(disposable -> onFeedSubscribe());
        pollResultSubject = BehaviorSubject.create();
        // A value of -1 means no vote. It is restored here so that percentages and PollResult
        // still include the user's own vote after a restart.
        selectedOptionIndex = preferences.getSelectedPollOption();
    }

    @Override
    public BehaviorSubject<PollResult> getPollResult() {
        return pollResultSubject;
    }

    @Override
    public Observable<ListResource<FeedModule>> getFeedModules() {
        return feedModules;
    }

    /**
     * Determine if on subscribe the feed should be reloaded.
     */
    private void onFeedSubscribe() {
        // Uses elapsed realtime, so changing the wall clock does not affect expiry. The feed
        // reloads when it is older than 90 minutes.
        if (feedLoadedTime < 0L || utilityRepository.getUptimeMillis() - feedLoadedTime > FEED_EXPIRATION_TIME) {
            refreshFeed();
        }
    }

    @Override
    public void refreshFeed() {
        // This guard depends on the last published value being Loading. It stops overlapping
        // requests when locale, unit and subscribe triggers fire close together.
        if (!isFeedLoading()) {
            Long previewFeedTime = preferences.getPreviewFeedTime();
            // A stored preview time takes precedence. Without one, the featured feed is used
            // during the first two days, and the regular feed after that.
            Single<UltronFeedPage> call = previewFeedTime != null
                    ? ultron.getFeedByDate(formatPreviewTime(previewFeedTime.longValue()))
                    : preferences.isFirstStartWithinTwoDays() ? ultron.getFeaturedFeed() : ultron.getFeed();
            Observable<ListResource<FeedModule>> feedObservable = call.toObservable()
                    .map(page -> toFeedResource(page))
                    .startWith(new ListResource.Loading<>(null, false));

            RxExtensionsKt.applyIoToMainObservable(feedObservable).subscribe(
                    resource -> {
                        feedLoadedTime = utilityRepository.getUptimeMillis();
                        feedPageSubject.onNext(resource);
                    },
                    error -> {
                        UltronErrorHelperKt.handleLoggingWithException(error, "could not load feed");
                        feedLoadedTime = -1L;
                        // Publishing Error takes the subject out of the Loading state, so a later
                        // call can retry.
                        feedPageSubject.onNext(new ListResource.Error<>(error, null));
                    });
        }
    }

    private ListResource<FeedModule> toFeedResource(UltronFeedPage page) {
        // Order matters. The voting module is placed first, then the ad at index 3, then the
        // banner at index 5, which counts the ad. For example, 6 modules become 7 with the ad, and
        // then 8 with the banner.
        return new ListResource.Success<>(injectSurveyBanner(injectAdModule(updateVotingModule(
                FeedModuleMapperKt.toFeedModules(page.getData(), preferences.isUnitMetric())))));
    }

    /**
     * If a preview date should be set, make sure that it is in utc.
     *
     * @return the formatted string with the user preview date
     */
    @SuppressLint("SimpleDateFormat")
    private String formatPreviewTime(long feedPreviewTime) {
        // Both the calendar and the formatter use UTC, so the device time zone does not change the
        // requested date string.
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(feedPreviewTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Finds the voting module in the received data together with its position.
     */
    private VotingModuleContainer findVotingModule(List<? extends FeedModule> modules) {
        // Only the first voting module is used. Any later ones are ignored.
        FeedModuleVoting voting = null;
        for (FeedModule module : modules) {
            if (module instanceof FeedModuleVoting) {
                voting = (FeedModuleVoting) module;
                break;
            }
        }
        if (voting == null) {
            return null;
        }
        return new VotingModuleContainer(modules.indexOf(voting), voting);
    }

    /**
     * Finds the voting module, updates it if there is a saved poll and adds it to the list.
     * Also if the stored vote expired the voting module will be removed.
     */
    @SuppressWarnings("unchecked")
    private List<FeedModule> updateVotingModule(List<? extends FeedModule> modules) {
        //find feed module voting in received data
        VotingModuleContainer currentVoting = findVotingModule(modules);
        //find stored voting module container in shared preferences
        String storedJson = preferences.getVotingModuleJson();
        VotingModuleContainer storedVoting;
        if (storedJson == null) {
            storedVoting = null;
        } else {
            storedVoting = jsonSerializer.deserialize(storedJson, VotingModuleContainer.class);
        }
        //determine if the last vote is older than 24 hours
        boolean shouldExpireVoting =
                utilityRepository.getCurrentTimeMillis() - preferences.getLastPollVoteTimeStamp() > 86400000L;
        //current voting module is empty, stored poll is not and it has not expired
        if (currentVoting == null && storedVoting != null && !shouldExpireVoting) {
            //set the stored voting to the current voting and inject stored voting module in the list
            votingContainer = storedVoting;
            publishPollResult();
            List<FeedModule> updated = new ArrayList<>(modules);
            // The stored position is capped at the list size, so the module is appended when the
            // list is shorter.
            updated.add(Math.min(storedVoting.getModulePosition(), updated.size()), storedVoting.getModule());
            return updated;
        }
        if (currentVoting != null) {
            String currentPollId = currentVoting.getModule().getPoll().getId();
            String storedPollId;
            Poll storedPoll;
            if (storedVoting != null && (storedPoll = storedVoting.getModule().getPoll()) != null) {
                storedPollId = storedPoll.getId();
            } else {
                storedPollId = null;
            }
            //the received poll is the one that was voted on
            if (Objects.equals(currentPollId, storedPollId)) {
                // An expired vote removes every voting module from the list, not just the first
                // one.
                if (shouldExpireVoting) {
                    votingContainer = null;
                    //remove voting module
                    List<FeedModule> filtered = new ArrayList<>();
                    for (FeedModule module : modules) {
                        if (!(module instanceof FeedModuleVoting)) {
                            filtered.add(module);
                        }
                    }
                    return filtered;
                }
                votingContainer = currentVoting;
                publishPollResult();
                // Returned without copying. The inject steps that follow copy the list before
                // inserting.
                return (List<FeedModule>) modules;
            }
        }
        //reset voting history and set the voting module to the current
        saveSelectedOption(-1);
        votingContainer = currentVoting;
        publishPollResult();
        return (List<FeedModule>) modules;
    }

    /**
     * Inject the feed ad module.
     */
    private List<FeedModule> injectAdModule(List<? extends FeedModule> modules) {
        List<FeedModule> updated = new ArrayList<>(modules);
        if (updated.size() > 3) {
            // The ad is only added when more than 3 modules exist, so it never ends up last.
            updated.add(3, new FeedModuleAd("/0000000000/FEED_MIDDLE_AD_UNIT"));
        }
        return updated;
    }

    /**
     * Inject the feed survey banner.
     */
    private List<FeedModule> injectSurveyBanner(List<? extends FeedModule> modules) {
        List<FeedModule> updated = new ArrayList<>(modules);
        if (updated.size() > 5) {
            // The banner is only added when more than 5 modules exist.
            updated.add(5, new FeedModuleSurveyBanner(""));
        }
        return updated;
    }

    private boolean isFeedLoading() {
        // Before the first publish the value is null, which counts as not loading.
        return feedPageSubject.getValue() instanceof ListResource.Loading;
    }

    /**
     * Save the selected option index.
     */
    private void saveSelectedOption(int index) {
        // The persisted value and the in-memory index are kept in step so they never differ.
        preferences.setSelectedPollOption(index);
        selectedOptionIndex = index;
    }

    private void publishPollResult() {
        VotingModuleContainer container = votingContainer;
        if (container != null) {
            // Nothing is published without a container, so subscribers keep the previous result.
            getPollResult().onNext(new PollResult(container.getModule().getPoll(), getPollPercentages(), selectedOptionIndex));
        }
    }

    /**
     * Computes the share of each option, counting the own vote on top of the received votes.
     */
    private List<Float> getPollPercentages() {
        VotingModuleContainer container = votingContainer;
        List<Float> percentages = null;
        if (container != null) {
            Poll poll = container.getModule().getPoll();
            if (poll != null) {
                // The user's own vote is added to the received counts. For example, with 9 total
                // votes and the selected option at 4, that option becomes 5 out of 10, giving 0.5.
                // A total of zero gives 0 for every option instead of dividing by zero.
                float totalVotes = poll.getTotalVotes() + (selectedOptionIndex > -1 ? 1.0F : 0.0F);
                List<PollOption> options = poll.getOptions();
                ArrayList<Float> shares = new ArrayList<>(options.size());
                int index = 0;
                for (PollOption option : options) {
                    float votes = option.getVotes() + (index == selectedOptionIndex ? 1.0F : 0.0F);
                    shares.add(totalVotes > 0.0F ? votes / totalVotes : 0.0F);
                    index++;
                }
                percentages = MathHelperKt.normalizeRoundedPercentages(shares);
            }
        }
        // Returns an empty list, never null, when there is no container or poll.
        return percentages == null ? Collections.<Float>emptyList() : percentages;
    }

    @Override
    public void votePoll(PollOption pollOption) {
        VotingModuleContainer container = votingContainer;
        int indexOfOption = -1;
        if (container != null) {
            Poll poll = container.getModule().getPoll();
            if (poll != null) {
                List<PollOption> options = poll.getOptions();
                if (options != null) {
                    // Gives -1 when the option is not in the current poll. That is stored as no
                    // vote, but the timestamp and upload below still happen.
                    indexOfOption = options.indexOf(pollOption);
                }
            }
        }
        saveSelectedOption(indexOfOption);
        //save poll timestamp so the stored vote can expire
        preferences.setLastPollVoteTimeStamp(utilityRepository.getCurrentTimeMillis());
        VotingModuleContainer votedContainer = votingContainer;
        if (votedContainer != null) {
            // The container is stored together with its position, so it can be reinserted if a
            // later feed arrives without a voting module.
            preferences.setVotingModuleJson(jsonSerializer.serialize(votedContainer));
        }
        //publish vote
        RxExtensionsKt.applyIoToMainCompletable(
                ultron.submitPollVote(new PollVoteUploadData(pollOption.getId(), preferences.getInstallationId())))
                .subscribe(() -> { }, PollVoteErrorLogger.INSTANCE::invoke);
        publishPollResult();
    }

    /**
     * The JSON adapter for this class is generated, and it requires both fields to be present.
     */
    @JsonClass(generateAdapter = true)
    public static final class VotingModuleContainer {
        private final int modulePosition;
        private final FeedModuleVoting module;

        public VotingModuleContainer(int modulePosition, FeedModuleVoting module) {
            this.modulePosition = modulePosition;
            this.module = module;
        }

        public final FeedModuleVoting getModule() {
            return module;
        }

        public final int getModulePosition() {
            return modulePosition;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VotingModuleContainer)) {
                return false;
            }
            VotingModuleContainer container = (VotingModuleContainer) o;
            if (modulePosition != container.modulePosition) {
                return false;
            }
            if (!Objects.equals(module, container.module)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(modulePosition) * 31 + module.hashCode();
        }

        @Override
        public String toString() {
            return "VotingModuleContainer(modulePosition=" + modulePosition + ", module=" + module + ")";
        }
    }
}
