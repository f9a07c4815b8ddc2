// Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav, not served by Maven Central).
// Own code, written from this app's callers: only the members they use.
package com.ncapdevi.fragnav;

/** The animations one FragNavController transaction plays (0 = none). */
public final class FragNavTransactionOptions {
    public static final Companion Companion = new Companion();

    private final int enterAnimation;
    private final int exitAnimation;
    private final int popEnterAnimation;
    private final int popExitAnimation;

    private FragNavTransactionOptions(Builder builder) {
        this.enterAnimation = builder.enterAnimation;
        this.exitAnimation = builder.exitAnimation;
        this.popEnterAnimation = builder.popEnterAnimation;
        this.popExitAnimation = builder.popExitAnimation;
    }

    public int getEnterAnimation() {
        return enterAnimation;
    }

    public int getExitAnimation() {
        return exitAnimation;
    }

    public int getPopEnterAnimation() {
        return popEnterAnimation;
    }

    public int getPopExitAnimation() {
        return popExitAnimation;
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder() {
            return new Builder();
        }
    }

    public static final class Builder {
        private int enterAnimation;
        private int exitAnimation;
        private int popEnterAnimation;
        private int popExitAnimation;

        /** enter and exit play when a fragment is shown, popEnter and popExit when one is popped. */
        public Builder customAnimations(int enter, int exit, int popEnter, int popExit) {
            this.enterAnimation = enter;
            this.exitAnimation = exit;
            this.popEnterAnimation = popEnter;
            this.popExitAnimation = popExit;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(this);
        }
    }
}
