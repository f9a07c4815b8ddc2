/*
 * Base for fragments that announce themselves: on resume a sticky MessageFragmentEvent carrying
 * getTagForMessage is posted, and on pause it is removed only if the sticky event still has this
 * fragment's tag, so an event posted by a newer fragment survives.
 */
package com.solrilia.kitchenstories.ui.base;

import android.view.View;

import com.solrilia.kitchenstories.event.MessageFragmentEvent;

public abstract class MessageFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();

        mEventBus.postSticky(new MessageFragmentEvent(getTagForMessage()));
    }

    @Override
    public void onPause() {

        MessageFragmentEvent stickyEvent = mEventBus.getStickyEvent(MessageFragmentEvent.class);

        if (stickyEvent != null && stickyEvent.tag.equals(getTagForMessage())) {
            mEventBus.removeStickyEvent(MessageFragmentEvent.class);
        }

        super.onPause();
    }

    public abstract View getMessageView();
    public abstract String getTagForMessage();
}
