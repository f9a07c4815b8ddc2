/*
 * Converts feed modules from the Ultron network models into the repository's FeedModule types.
 * toFeedModules walks a list and hands each element to toFeedModule. toFeedModule switches on the
 * module type, reads the matching payload, and either builds the result inline or delegates to the
 * smaller converters below. Those in turn call the shared image, user, video, recipe, search and
 * content-item mappers. No state is shared between calls, and the forActivities flag is only
 * passed through to the content-item and recipe mappers.
 */
package com.solrilia.kitchenstories.repository.common.model.feed;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.repository.common.model.image.ImageMapperKt;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequestMapperKt;
import com.solrilia.kitchenstories.repository.common.model.user.UserMapper;
import com.solrilia.kitchenstories.repository.common.model.video.UltronVideoMapperKt;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleType;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModule;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModuleAuthorCarousel;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModuleAutomated;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModuleCollection;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModuleOutgoingLink;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModulePlayer;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModuleVoting;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModuleYoutubePlayer;
import com.solrilia.kitchenstories.ultron.model.feed.UltronSubFeedResultsTabType;
import com.solrilia.kitchenstories.ultron.model.feed.content.UltronFeedModuleAuthorItem;
import com.solrilia.kitchenstories.ultron.model.feed.voting.UltronPoll;
import com.solrilia.kitchenstories.ultron.model.feed.voting.UltronPollOption;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchRequest;
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FeedModuleMapperKt {
    /**
     * Returns null when the payload for the declared type is absent, so a module typed voting
     * whose voting field is null yields null instead of failing, and callers such as toFeedModules
     * must handle that null. A null module itself throws at the not-null check before its type is
     * read.
     */
    public static final FeedModule toFeedModule(UltronFeedModule ultronFeedModule, boolean forActivities) {
        Intrinsics.checkNotNullParameter(ultronFeedModule, "<this>");
        FeedModuleType type = ultronFeedModule.getType();
        // Only the payload getter matching the type is read; any other payload fields set on the
        // same module are ignored.
        switch (type) {
            case author_carousel:
                UltronFeedModuleAuthorCarousel author_carousel = ultronFeedModule.getAuthor_carousel();
                if (author_carousel == null) {
                    return null;
                }
                String title = author_carousel.getTitle();
                List content = author_carousel.getContent();
                ArrayList arrayList = new ArrayList();
                // Items without an author are skipped, so three items where the second lacks an
                // author give a two-author carousel in the original order.
                for (Object item : content) {
                    FeedModuleAuthorItem feedModuleAuthorItem;
                    UltronPublicUser author = ((UltronFeedModuleAuthorItem) item).getAuthor();
                    if (author == null) {
                        feedModuleAuthorItem = null;
                    } else {
                        feedModuleAuthorItem = new FeedModuleAuthorItem(UserMapper.toPublicUserFromUltron(author));
                    }
                    if (feedModuleAuthorItem != null) {
                        arrayList.add(feedModuleAuthorItem);
                    }
                }
                return new FeedModuleAuthorCarousel(title, arrayList);
            case collection:
                UltronFeedModuleCollection collection = ultronFeedModule.getCollection();
                if (collection == null) {
                    return null;
                }
                // Content items go through the shared content-item mapper with the same
                // forActivities flag the caller gave.
                return new FeedModuleCollection(collection.getTitle(), FeedModuleContentItemMapperKt.toFeedModuleContentItemList(collection.getContent(), forActivities), false);
            case automated:
                UltronFeedModuleAutomated automated = ultronFeedModule.getAutomated();
                if (automated == null) {
                    return null;
                }
                String automatedTitle = automated.getTitle();
                List<FeedModuleContentItem> feedModuleContentItemList = FeedModuleContentItemMapperKt.toFeedModuleContentItemList(automated.getContent(), forActivities);
                UltronSearchRequest search = automated.getSearch();
                // The search request is optional; a missing one stays null in the result rather
                // than failing.
                SearchRequest mapUltronSearchRequest = search == null ? null : SearchRequestMapperKt.mapUltronSearchRequest(search);
                List tabs = automated.getTabs();
                // Presized to the number of tabs, since the list is a collection; the 10 is only
                // the fallback size for iterables that are not collections.
                ArrayList tabTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(tabs, 10));
                Iterator it = tabs.iterator();
                while (it.hasNext()) {
                    // Only the ks tab becomes KITCHEN_STORIES and every other value maps to
                    // COMMUNITY, so [ks, other] yields [KITCHEN_STORIES, COMMUNITY] in the same
                    // order.
                    tabTypes.add(((UltronSubFeedResultsTabType) it.next()) != UltronSubFeedResultsTabType.ks ? SubFeedResultsTabType.COMMUNITY : SubFeedResultsTabType.KITCHEN_STORIES);
                }
                return new FeedModuleAutomated(automatedTitle, feedModuleContentItemList, mapUltronSearchRequest, tabTypes);
            case voting:
                UltronFeedModuleVoting voting = ultronFeedModule.getVoting();
                if (voting == null) {
                    return null;
                }
                // The poll is converted with toPoll, which rejects a null poll through its own
                // not-null check.
                return new FeedModuleVoting(voting.getTitle(), toPoll(voting.getPoll()));
            case player:
                UltronFeedModulePlayer player = ultronFeedModule.getPlayer();
                if (player == null) {
                    return null;
                }
                String playerTitle = player.getTitle();
                Video video = UltronVideoMapperKt.toVideo(player.getVideo());
                String videoTitle = player.getVideoTitle();
                UltronRecipe recipe = player.getRecipe();
                // The recipe is optional: when present it is mapped as a full recipe with the
                // forActivities flag, otherwise the player carries null for it.
                Recipe full = recipe == null ? null : RecipeMapper.toFullRecipe(recipe, forActivities);
                return new FeedModulePlayer(playerTitle, videoTitle, video, full);
            case link_module:
                UltronFeedModuleOutgoingLink link_module = ultronFeedModule.getLink_module();
                if (link_module == null) {
                    return null;
                }
                return toFeedModuleOutgoingLink(link_module);
            case youtube_video_player:
                UltronFeedModuleYoutubePlayer youtube_video_player = ultronFeedModule.getYoutube_video_player();
                if (youtube_video_player == null) {
                    return null;
                }
                return toFeedModuleYoutubePlayer(youtube_video_player);
            default:
                // Reached for any type value not handled by the cases above, turning an unexpected
                // type into an exception instead of a null.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds the same carousel as the author_carousel branch of toFeedModule, keeping order and
     * skipping items whose author is null. Unlike that branch, it throws on a null input instead
     * of returning null.
     */
    public static final FeedModuleAuthorCarousel toFeedModuleAuthorCarousel(UltronFeedModuleAuthorCarousel ultronFeedModuleAuthorCarousel) {
        Intrinsics.checkNotNullParameter(ultronFeedModuleAuthorCarousel, "<this>");
        String title = ultronFeedModuleAuthorCarousel.getTitle();
        List content = ultronFeedModuleAuthorCarousel.getContent();
        ArrayList arrayList = new ArrayList();
        Iterator it = content.iterator();
        while (it.hasNext()) {
            UltronPublicUser author = ((UltronFeedModuleAuthorItem) it.next()).getAuthor();
            FeedModuleAuthorItem feedModuleAuthorItem = null;
            if (author != null) {
                feedModuleAuthorItem = new FeedModuleAuthorItem(UserMapper.toPublicUserFromUltron(author));
            }
            if (feedModuleAuthorItem != null) {
                arrayList.add(feedModuleAuthorItem);
            }
        }
        return new FeedModuleAuthorCarousel(title, arrayList);
    }

    public static final FeedModuleOutgoingLink toFeedModuleOutgoingLink(UltronFeedModuleOutgoingLink ultronFeedModuleOutgoingLink) {
        Intrinsics.checkNotNullParameter(ultronFeedModuleOutgoingLink, "<this>");
        String title = ultronFeedModuleOutgoingLink.getTitle();
        String link = ultronFeedModuleOutgoingLink.getLink();
        UltronImage image = ultronFeedModuleOutgoingLink.getImage();
        // The image is optional and stays null when absent; title and link are copied as given.
        return new FeedModuleOutgoingLink(title, link, image == null ? null : ImageMapperKt.mapUltronImage(image));
    }

    /**
     * Copies title, subtitle and remote id straight across, with no checks beyond the non-null
     * receiver.
     */
    public static final FeedModuleYoutubePlayer toFeedModuleYoutubePlayer(UltronFeedModuleYoutubePlayer ultronFeedModuleYoutubePlayer) {
        Intrinsics.checkNotNullParameter(ultronFeedModuleYoutubePlayer, "<this>");
        return new FeedModuleYoutubePlayer(ultronFeedModuleYoutubePlayer.getTitle(), ultronFeedModuleYoutubePlayer.getSubtitle(), ultronFeedModuleYoutubePlayer.getRemoteId());
    }

    public static final Poll toPoll(UltronPoll ultronPoll) {
        Intrinsics.checkNotNullParameter(ultronPoll, "<this>");
        String id = ultronPoll.getId();
        String contentId = ultronPoll.getContentId();
        String question = ultronPoll.getQuestion();
        List options = ultronPoll.getOptions();
        // One option is produced per source option in the same order, so the list is presized to
        // the source size.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
        Iterator it = options.iterator();
        while (it.hasNext()) {
            arrayList.add(toPollOption((UltronPollOption) it.next()));
        }
        // totalVotes is copied from the source and not recomputed from the option votes, so the
        // two disagree whenever the source does.
        return new Poll(id, contentId, question, arrayList, ultronPoll.getTotalVotes());
    }

    public static final PollOption toPollOption(UltronPollOption ultronPollOption) {
        Intrinsics.checkNotNullParameter(ultronPollOption, "<this>");
        String id = ultronPollOption.getId();
        String text = ultronPollOption.getText();
        int votes = ultronPollOption.getVotes();
        UltronImage image = ultronPollOption.getImage();
        // The vote count is copied as is; the image is mapped only when present.
        return new PollOption(id, text, votes, image == null ? null : ImageMapperKt.mapUltronImage(image));
    }

    /**
     * Keeps input order and drops any module that toFeedModule maps to null, so five modules of
     * which one has a missing payload give a list of four.
     */
    public static final List<FeedModule> toFeedModules(List<UltronFeedModule> list, boolean forActivities) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList();
        for (UltronFeedModule ultronFeedModule : list) {
            FeedModule feedModule = toFeedModule(ultronFeedModule, forActivities);
            if (feedModule != null) {
                arrayList.add(feedModule);
            }
        }
        return arrayList;
    }
}
