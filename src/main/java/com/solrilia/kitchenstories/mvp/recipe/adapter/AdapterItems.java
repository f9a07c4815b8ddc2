/*
 * Defines the items of the recipe detail list: each carries a view type from ViewType, and a Step
 * also carries a zero-based step index.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdapterItems {
    
    public static class BaseAdapterItem {
        @ViewType
        final int type;
        
        public BaseAdapterItem(@ViewType int type) {
            this.type = type;
        }

        @ViewType
        public int getType() {
            return type;
        }
    }

    public static class Step extends BaseAdapterItem {
        final int position;

        public Step(int position) {
            super(ViewType.STEP_ITEM);
            this.position = position;
        }

        /**
         * One-based number for display; index 0 gives step 1.
         */
        public int getStepNumber() {
            return (position + 1);
        }

        public int getStepIdx() {
            return position;
        }
    }

    /**
     * Source retention means the annotation only guides checks on int values in the IDE and lint;
     * it is absent from the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int STEP_ITEM = 60;
    }
}
