package com.solrilia.kitchenstories.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the dialogs of this generation, hosted by a {@link BaseActivity}: gets its event bus and
 * preferences from the fragment graph and sizes its window.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    @Inject
    public EventBus mEventBus;
    @Inject
    public KitchenPreferences mPrefs;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((BaseActivity) context).getBaseActivityComponent().plus(new com.solrilia.kitchenstories.module.BaseFragmentModule()).inject(this);
        try {
            // the oldest dialogs (Dagger 1 generated their adapter beside them) take their own fields from the screen's graph
            Class.forName(getClass().getName() + "$$InjectAdapter", false, getClass().getClassLoader());
            ((BaseActivity) context).mObjectGraph.inject(this);
        } catch (ClassNotFoundException notOfTheOldestGeneration) {
        }
    }

    /** Gives the dialog's window the size (px or a LayoutParams constant) and the dim behind it. */
    /** The oldest screens' Realm (the app's database of their models). */
    protected io.realm.Realm getRealm() {
        return com.solrilia.kitchenstories.KitchenStoriesApp.getRealmInstance();
    }

    protected void setUpDialogWindow(int width, int height, float dimAmount) {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
