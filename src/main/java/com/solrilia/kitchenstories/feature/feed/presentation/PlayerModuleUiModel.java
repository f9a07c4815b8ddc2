/*
 * Wraps a FeedModulePlayer as a feed list entry, handing its title to FeedModuleUiModel and
 * exposing the player through a getter.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModulePlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerModuleUiModel extends FeedModuleUiModel {
    private final FeedModulePlayer player;

    public PlayerModuleUiModel(FeedModulePlayer player) {
        super(player.getTitle());
        this.player = player;
    }

    public final FeedModulePlayer getPlayer() {
        return this.player;
    }

    /**
     * Two models are equal exactly when their wrapped players are equal; the superclass title
     * plays no part, and hashCode uses the same single field.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayerModuleUiModel)) {
            return false;
        }
        PlayerModuleUiModel playerModuleUiModel = (PlayerModuleUiModel) object;
        return Intrinsics.areEqual(this.player, playerModuleUiModel.player);
    }

    public int hashCode() {
        return this.player.hashCode();
    }

    public String toString() {
        return "PlayerModuleUiModel(player=" + this.player + ")";
    }
}
